/*
 * Describes a transit stop as Moshi parses it from JSON: id, name, zone and coordinates are
 * required, while code, routes, stop alerts and stop-route alerts may be null.
 */
package app.meep.remote.models.stop

import app.meep.remote.models.NetworkRoute
import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkStop(
    val code: String?,
    val companyZoneId: String,
    val id: String,
    val lat: Double,
    val localizedAlerts: List<NetworkLocalizedAlert>?,
    val lon: Double,
    val name: String,
    val routes: List<NetworkRoute>?,
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?
)
