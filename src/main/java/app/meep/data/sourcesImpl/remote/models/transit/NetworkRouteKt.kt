/*
 * Converts a remote NetworkRoute into the domain Route. It looks up the route's company zone in
 * the given list and fills defaults for missing optional data.
 */
package app.meep.data.sourcesImpl.remote.models.transit

import app.meep.data.sourcesImpl.remote.models.alerts.NetworkLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.NetworkStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.GTFSRouteType
import app.meep.domain.models.companyZone.toServiceType
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.transit.Route
import app.meep.domain.models.transit.RouteId

fun NetworkRoute.toRoute(elvaNix: List<CompanyZone>): Route {
    val zone =
        elvaNix.first { it.id.value == companyZoneId }
    return Route(
        RouteId(id),
        color?.let { HexColor.invoke(it) }
            ?: zone.clusterColor,
        shortName,
        longName,
        GTFSRouteType(type).value.toServiceType(),
        zone,
        (localizedAlerts ?: emptyList()).map(NetworkLocalizedAlert::toLocalizedAlert),
        (stopAndRouteLocalizedAlerts ?: emptyList())
            .mapNotNull(NetworkStopAndRouteLocalizedAlert::toStopAndRouteLocalizedAlert)
    )
}
