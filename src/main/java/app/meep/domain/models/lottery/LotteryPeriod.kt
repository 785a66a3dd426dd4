/*
 * Period start time together with a count of taps for the lottery period.
 */
package app.meep.domain.models.lottery

import java.time.OffsetDateTime

data class LotteryPeriod(
    val startDate: OffsetDateTime,
    val tapsAmount: Int,
)
