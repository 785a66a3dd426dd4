/*
 * Request body for a pre-reservation; from becomes a bare Any() when JSON input omits it.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPreReserveSingleTicketsRequest(
    val companyZoneId: String,
    val from: Any = Any(),
    val passengers: Map<String, Any>
)
