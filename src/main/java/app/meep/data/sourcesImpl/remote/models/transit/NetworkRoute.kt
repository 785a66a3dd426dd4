/*
 * Holds one transit route as read from remote JSON. NetworkRouteJsonAdapter parses it, and toRoute
 * turns it into the domain Route. The four non-null strings are required in the input.
 */
package app.meep.data.sourcesImpl.remote.models.transit

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkRoute(
    val id: String,
    val shortName: String,
    val longName: String,
    val color: String?,
    val companyZoneId: String,
    val type: Int?,
    val localizedAlerts: List<NetworkLocalizedAlert>?,
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?,
)
