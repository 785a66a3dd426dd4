/*
 * Holds one lottery period read from JSON: a start and end date plus a tap count, all required.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkLotteryPeriod(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val tapsAmount: Int,
)
