/*
 * Wraps the single required travel ticket in a ticket response payload.
 */
package app.meep.remote.models.tripmanager

import app.meep.remote.models.booking.reserve.NetworkTravelTicket
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGetTicketResponse(
    val travelTicket: NetworkTravelTicket
)
