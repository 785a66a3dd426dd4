/*
 * Holds one lottery entry from the network; every field is declared non-null.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import java.time.OffsetDateTime

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkLottery(
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val ticketsAmount: Int,
    val winner: Boolean,
    val status: String
)
