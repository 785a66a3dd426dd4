/*
 * Carries companyZoneId, string-keyed passengers and a free-form from value that defaults to a
 * bare Any().
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPreReserveSingleTicketsRequest(
    val companyZoneId: String,
    val from: Any = Any(),
    val passengers: Map<String, Any>
)
