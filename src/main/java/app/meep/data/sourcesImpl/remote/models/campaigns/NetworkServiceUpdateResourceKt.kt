/*
 * Maps a NetworkServiceUpdateResource to a domain ServiceUpdateResource by its exact type string.
 * "STOP" and "ROUTE" look up their company zone by id; any other string becomes Unknown.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.image.HexColor
import app.meep.domain.models.serviceUpdate.ServiceUpdateResource

/**
 * first throws NoSuchElementException when no entry in resourcesElvaNix has an id value equal to
 * companyZoneId. A null color on a ROUTE falls back to "000000".
 */
internal fun NetworkServiceUpdateResource.toServiceUpdateResource(resourcesElvaNix: List<CompanyZone>): ServiceUpdateResource =
    when (serviceUpdateResourceType) {
        "STOP" -> ServiceUpdateResource.Stop(
            name = name.orEmpty(),
            longName = longName.orEmpty(),
            companyZone = resourcesElvaNix.first { it.id.value == companyZoneId }
        )
        "ROUTE" -> ServiceUpdateResource.Route(
            name = name.orEmpty(),
            longName = longName.orEmpty(),
            color = HexColor(color ?: "000000"),
            companyZone = resourcesElvaNix.first { it.id.value == companyZoneId }
        )
        else -> ServiceUpdateResource.Unknown(name.orEmpty(), longName.orEmpty())
    }
