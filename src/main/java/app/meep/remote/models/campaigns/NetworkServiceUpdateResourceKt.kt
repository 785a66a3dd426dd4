/*
 * Maps a network service update resource to a domain ServiceUpdateResource by its type string.
 * "STOP" and "ROUTE" look up companyZoneId in resourcesElvaNix with first, which throws
 * NoSuchElementException when no zone matches. Any other type yields Unknown, and null names fall
 * back to empty strings.
 */
package app.meep.remote.models.campaigns

import app.meep.domain.models.HexColor
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.serviceUpdate.ServiceUpdateResource

public fun NetworkServiceUpdateResource.toServiceUpdateResource(
  resourcesElvaNix: List<CompanyZone>,
): ServiceUpdateResource {
  return when(serviceUpdateResourceType) {
    "STOP" ->
      ServiceUpdateResource.Stop(
        stopName = name ?: "",
        stopNormalizedName = longName ?: "",
        companyZone = resourcesElvaNix.first { it.id.value == companyZoneId }
      )
    "ROUTE" ->
      ServiceUpdateResource.Route(
        routeID = name ?: "",
        routeNormalizedName = longName ?: "",
        routeColor = HexColor(color ?: "000000"),
        companyZone = resourcesElvaNix.first { it.id.value == companyZoneId }
      )
    else -> ServiceUpdateResource.Unknown(
      name = name ?: "",
      normalizedName = longName ?: ""
    )
  }
}
