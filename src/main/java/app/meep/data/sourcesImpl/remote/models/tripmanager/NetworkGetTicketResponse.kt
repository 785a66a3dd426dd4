/*
 * Wraps a single required travel ticket, so a response without one cannot be built.
 */
package app.meep.data.sourcesImpl.remote.models.tripmanager

import app.meep.data.sourcesImpl.remote.models.booking.reserve.NetworkTravelTicket
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkGetTicketResponse(
    val travelTicket: NetworkTravelTicket
)
