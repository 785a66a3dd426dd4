package app.meep.data.sourcesImpl.remote.models.resources

import app.meep.data.sourcesImpl.remote.models.transit.toRoute
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.StopRoutes

/**
 * This never fails on incomplete data. A missing zone becomes an empty zone id and missing
 * coordinates become 0.0, with y as lat and x as lng.
 */
fun NetworkMeepResource.toStopResource() = StopResource(
    id = id,
    name = name,
    city = city,
    companyZoneId = CompanyZoneId(companyZoneId ?: ""),
    code = code,
    lat = y ?: 0.0,
    lng = x ?: 0.0,
    routesIcons = null,
)

/**
 * Returns null rather than throwing when id, name, y or x is absent.
 */
fun NetworkMeepResource.toStopRoutes(elvaNix: List<CompanyZone>): StopRoutes? =
    try {
        val stop = Stop(
            id = requireNotNull(id),
            name = requireNotNull(name),
            code = code,
            companyZoneId = CompanyZoneId(companyZoneId ?: ""),
            lat = requireNotNull(y),
            lng = requireNotNull(x),
            lockers = emptyList(),
            bikesIds = emptyList(),
            routesIcons = null
        )
        val companyZone = elvaNix.first { it.id.value == companyZoneId }

        StopRoutes(
            stop,
            companyZone.icons,
            routes.orEmpty().map { it.toRoute(elvaNix) }
        )
    } catch (e: IllegalArgumentException) {
        null
    }
