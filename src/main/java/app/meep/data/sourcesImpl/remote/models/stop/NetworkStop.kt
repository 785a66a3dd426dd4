/*
 * Holds one transit stop as decoded from a remote JSON payload, where the stop code and the three
 * lists may be absent while the identifiers, name and coordinates are required.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.transit.NetworkRoute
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
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?,
)
