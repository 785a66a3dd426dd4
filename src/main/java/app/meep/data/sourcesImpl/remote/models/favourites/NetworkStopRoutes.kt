/*
 * Holds one stop's JSON fields for Moshi: id, name, lat and lon must be present and non-null,
 * while companyZoneId, the route list, its entries and both alert lists may be null.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.transit.NetworkRoute
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkStopRoutes(
    val id: String,
    val name: String,
    val companyZoneId: String?,
    val lat: Double,
    val lon: Double,
    val routes: List<NetworkRoute?>?,
    val localizedAlerts: List<NetworkLocalizedAlert>?,
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?
)
