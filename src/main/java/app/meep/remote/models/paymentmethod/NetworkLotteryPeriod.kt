/*
 * Lottery period as read from JSON: start, end and a required taps count.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkLotteryPeriod(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val tapsAmount: Int
)
