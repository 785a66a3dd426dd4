/*
 * A server trip plan place: coordinates, name, stop index, number and an optional parking
 * resource.
 */
package app.meep.remote.models

import app.meep.remote.models.parking.NetworkParkResource

internal data class NetworkTripPlanPlace(
    val lat: Double,
    val lon: Double,
    val name: String?,
    val stopIndex: Int,
    val number: String?,
    val resource: NetworkParkResource?
)
