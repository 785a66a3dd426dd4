/*
 * Converts a decoded stop into the domain Stop model.
 */
package app.meep.data.sourcesImpl.remote.models.stop

import app.meep.data.sourcesImpl.remote.models.alerts.toLocalizedAlert
import app.meep.data.sourcesImpl.remote.models.alerts.toStopAndRouteLocalizedAlert
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.stop.Stop

/**
 * The code becomes stopNumber and the zone id is wrapped in CompanyZoneId. Missing alert lists
 * become empty lists, and any stop-and-route alert whose conversion returns null is dropped.
 */
fun NetworkStop.toStop(): Stop = Stop(
    id = id,
    name = name,
    stopNumber = code,
    companyZoneId = CompanyZoneId(companyZoneId),
    lat = lat,
    lon = lon,
    localizedAlerts = localizedAlerts?.map { it.toLocalizedAlert() } ?: emptyList(),
    stopAndRouteLocalizedAlerts = stopAndRouteLocalizedAlerts?.mapNotNull { it.toStopAndRouteLocalizedAlert() } ?: emptyList(),
)
