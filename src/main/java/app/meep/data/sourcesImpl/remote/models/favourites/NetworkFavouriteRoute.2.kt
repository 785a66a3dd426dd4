package app.meep.data.sourcesImpl.remote.models.favourites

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
 * elvaNix must contain a zone whose id value equals companyZoneId; first throws
 * NoSuchElementException otherwise, including on an empty list.
 */
fun NetworkFavouriteRoute.toRoutePattern(
    elvaNix: List<CompanyZone>,
): RoutePattern {
    val companyZone = elvaNix.first { it.id.value == companyZoneId }
    return RoutePattern(
        id = patternId,
        route = Route(
            id = RouteId(id),
            type = GTFSRouteType(type).toServiceType(),
            zone = companyZone,
            color = HexColor(color),
            longName = longName,
            shortName = shortName,
            localizedAlerts = localizedAlerts?.map { it.toLocalizedAlert() }.orEmpty(),
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts?.mapNotNull { it.toStopAndRouteLocalizedAlert() }.orEmpty()
        ),
    )
}
