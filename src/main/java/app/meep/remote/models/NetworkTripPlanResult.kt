/*
 * A server trip plan answer: search date, end places, itineraries, search id and the passengers'
 * additional properties.
 */
package app.meep.remote.models

import java.time.Instant

internal data class NetworkTripPlanResult(
    val date: Instant,
    val from: NetworkTripPlanPlace,
    val to: NetworkTripPlanPlace,
    val itineraries: List<NetworkItinerary>?,
    val searchId: String?,
    val passengers: Map<String, NetworkAdditionalProperty>?,
)
