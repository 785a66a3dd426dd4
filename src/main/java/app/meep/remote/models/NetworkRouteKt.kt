/*
 * Maps a NetworkRoute to the domain Route. It resolves the route's company zone from a
 * caller-supplied list and fills defaults for the optional fields.
 */
package app.meep.remote.models

import app.meep.domain.models.HexColor
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.GTFSRouteType
import app.meep.domain.models.companyZone.toDomain as toServiceType
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId
import app.meep.remote.models.alerts.NetworkLocalizedAlert
import app.meep.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.remote.models.alerts.toDomain

public fun NetworkRoute.toDomain(elvaNix: List<CompanyZone>): Route {
    // Throws NoSuchElementException when no zone's id matches companyZoneId. When several zones
    // match, the first in list order is used.
    val companyZone = elvaNix.first { it.id.value == companyZoneId }
    return Route(
        id = RouteId(value = id),
        color = color?.let { HexColor(it) } ?: companyZone.clusterColor,
        shortName = shortName,
        longName = longName,
        serviceType = GTFSRouteType(type).toServiceType(),
        companyZone = companyZone,
        localizedAlerts = localizedAlerts.orEmpty().map(NetworkLocalizedAlert::toDomain),
        stopAndRouteLocalizedAlerts =
                stopAndRouteLocalizedAlerts.orEmpty().map(NetworkStopAndRouteLocalizedAlert::toDomain)
    )
}
