/*
 * Maps a network stop to the domain Stop, wrapping companyZoneId in CompanyZoneId and turning
 * absent alert lists into empty ones while converting each alert.
 */
package app.meep.remote.models.stop

import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.stop.Stop
import app.meep.remote.models.alerts.toDomain

fun NetworkStop.toDomain(): Stop {
    return Stop(
        id,
        name,
        code,
        CompanyZoneId(companyZoneId),
        lat,
        lon,
        localizedAlerts?.map { it.toDomain() } ?: emptyList(),
        stopAndRouteLocalizedAlerts?.map { it.toDomain() } ?: emptyList(),
    )
}
