/*
 * One lottery entry: its status, its end time and the number of tickets.
 */
package app.meep.domain.models.lottery

import java.time.OffsetDateTime

data class Lottery(
    val status: LotteryStatus,
    val endDate: OffsetDateTime,
    val ticketsAmount: Int,
)
