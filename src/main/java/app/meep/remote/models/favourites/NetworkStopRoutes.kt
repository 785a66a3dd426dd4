/*
 * Holds a stop as received from the network: its id, name, coordinates, optional company zone, the
 * routes serving it and two optional alert lists.
 */
package app.meep.remote.models.favourites

import com.squareup.moshi.JsonClass
import app.meep.remote.models.NetworkRoute
import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert

/**
 * Only id, name, lat and lon are non-null.
 */
@JsonClass(generateAdapter = true)
data class NetworkStopRoutes(
    val id: String,
    val name: String,
    val companyZoneId: String?,
    val lat: Double,
    val lon: Double,
    val routes: List<NetworkRoute>?,
    val localizedAlerts: List<NetworkLocalizedAlert>?,
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?,
)
