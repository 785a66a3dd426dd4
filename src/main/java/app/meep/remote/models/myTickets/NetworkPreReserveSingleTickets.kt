/*
 * Holds the itineraries list; its JSON adapter requires the itineraries key.
 */
package app.meep.remote.models.myTickets

import com.squareup.moshi.JsonClass

import app.meep.remote.models.tripplan.NetworkItinerary

@JsonClass(generateAdapter = true)
data class NetworkPreReserveSingleTickets(
    val itineraries: List<NetworkItinerary>
)
