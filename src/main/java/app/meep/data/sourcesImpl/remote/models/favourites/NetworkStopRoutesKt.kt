package app.meep.data.sourcesImpl.remote.models.favourites

import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.transit.toRoute
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes

/**
 * method that convert NetworkStopRoutes to StopRoutes
 *
 * @param elvaNix the company zones
 * @return a StopRoutes
 */
fun NetworkStopRoutes.toStopRoutes(elvaNix: List<CompanyZone>): StopRoutes {
    // A stop whose companyZoneId is null or matches no zone in elvaNix gets no icons; alerts that
    // map to null and null routes are dropped rather than failing.
    return StopRoutes(
        stop = Stop(
            id = id,
            name = name,
            stopNumber = null,
            companyZoneId = CompanyZoneId(companyZoneId.orEmpty()),
            lat = lat,
            lon = lon,
            localizedAlerts = localizedAlerts.orEmpty().map { it.toLocalizedAlert() },
            stopAndRouteLocalizedAlerts = (stopAndRouteLocalizedAlerts.orEmpty()
                .map { it.toStopAndRouteLocalizedAlert() }).filterNotNull()
        ),
        routes = routes.orEmpty().map { it?.toRoute(elvaNix) }.filterNotNull(),
        icons = elvaNix.firstOrNull { it.id.value == companyZoneId }?.icons.orEmpty()
    )
}
