/*
 * Network model of a favourite route and its conversion to a domain RoutePattern. The conversion
 * looks up the route's company zone in a list supplied by the caller and maps both alert lists.
 */
package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import com.squareup.moshi.JsonClass
import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.GTFSRouteType
import app.meep.domain.models.companyZone.toServiceType
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import app.meep.domain.models.transit.RoutePattern

/**
 * With the generated adapter, id, shortName, longName, color and companyZoneId must be present and
 * non-null, while patternId, type and both alert lists may be null or absent.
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

/**
 * elvaNix must contain a zone whose id value equals companyZoneId; first throws
 * NoSuchElementException otherwise, including on an empty list.
 */
fun NetworkFavouriteRoute.toRoutePattern(
    elvaNix: List<CompanyZone>,
): RoutePattern {
    /**
     * The list is scanned in order, so if several zones share the id, the earliest one is used.
     */
    val companyZone = elvaNix.first { it.id.value == companyZoneId }
    /**
     * Absent alert lists become empty lists. Stop-and-route alerts whose conversion returns null
     * are dropped, but every localized alert is kept. patternId passes through unchanged, null
     * included.
     */
    return RoutePattern(
        patternId = patternId,
        route = Route(
            id = RouteId(id),
            type = GTFSRouteType(type).value.toServiceType(),
            companyZone = companyZone,
            color = HexColor(color),
            longName = longName,
            shortName = shortName,
            localizedAlerts = localizedAlerts?.map { it.toLocalizedAlert() }.orEmpty(),
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts?.mapNotNull { it.toStopAndRouteLocalizedAlert() }.orEmpty()
        ),
    )
}
