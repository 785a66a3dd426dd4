package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonClass

/**
 * Only patternId, type and the two alert lists may be null; the other fields are required.
 */
@JsonClass(generateAdapter = true)
data class NetworkFavouriteRoute(
    val id: String,
    val patternId: String?,
    val shortName: String,
    val longName: String,
    val color: String,
    val companyZoneId: String,
    val type: Int?,
    val localizedAlerts: List<NetworkLocalizedAlert>?,
    val stopAndRouteLocalizedAlerts: List<NetworkStopAndRouteLocalizedAlert>?,
)
