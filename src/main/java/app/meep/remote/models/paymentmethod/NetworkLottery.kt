/*
 * One lottery entry as read from JSON; every property is required and non-null.
 */
package app.meep.remote.models.paymentmethod

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class NetworkLottery(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val ticketsAmount: Int,
    val winner: Boolean,
    val status: String
)
