/*
 * Maps a network favourite route into a domain RoutePattern, resolving its company zone from the
 * given list and converting colour, service type and both alert lists into domain types.
 */
package app.meep.remote.models.favourites

import app.meep.domain.models.HexColor
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.GTFSRouteType
import app.meep.domain.models.companyZone.toDomain
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import app.meep.domain.models.transit.RoutePattern
import app.meep.remote.models.alerts.toDomain

fun NetworkFavouriteRoute.toDomain(
    elvaNix: List<CompanyZone>,
): RoutePattern {
    // first throws NoSuchElementException when no zone id value equals companyZoneId, so callers
    // must pass a list that holds this route's zone.
    val companyZone = elvaNix.first { it.id.value == companyZoneId }

    return RoutePattern(
        id = patternId,
        route = Route(
            id = RouteId(id),
            color = HexColor(color),
            longName = longName,
            shortName = shortName,
            serviceType = GTFSRouteType(type).toDomain(),
            companyZone = companyZone,
            localizedAlerts = localizedAlerts.orEmpty().map { it.toDomain() },
            stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts.orEmpty()
                .map { it.toDomain() },
        )
    )
}
