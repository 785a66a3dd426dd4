package app.meep.remote.models.favourites

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes
import app.meep.remote.models.alerts.toDomain
import app.meep.remote.models.toDomain

/**
 * Absent lists become empty lists. A stop whose zone is null or missing from elvaNix gets no
 * icons.
 */
fun NetworkStopRoutes.toDomain(elvaNix: List<CompanyZone>) =
    StopRoutes(
        stop = Stop(
            id = id,
            name = name,
            locationCode = null,
            companyZoneId = CompanyZoneId(companyZoneId ?: ""),
            latitude = lat,
            longitude = lon,
            localizedAlerts = (localizedAlerts ?: listOf())
                .map { it.toDomain() },
            stopAndRouteLocalizedAlerts = (stopAndRouteLocalizedAlerts ?: listOf())
                .map { it.toDomain() },
            rideCostInfo = null,
        ),
        routes = (routes ?: listOf()).map { it.toDomain(elvaNix) },
        icons = elvaNix
            .firstOrNull { it.id == companyZoneId?.let(::CompanyZoneId) }
            ?.icons.orEmpty(),
    )
