/*
 * Response body holding itineraries; Moshi reads it through
 * NetworkPreReserveSingleTicketsJsonAdapter.
 */
package app.meep.data.sourcesImpl.remote.models.myTickets

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkItinerary
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkPreReserveSingleTickets(
    val itineraries: List<NetworkItinerary>
)
