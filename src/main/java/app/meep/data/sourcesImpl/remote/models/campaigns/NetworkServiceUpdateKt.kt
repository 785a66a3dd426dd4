/*
 * Turns network service updates into domain ServiceUpdate objects, passing resourcesElvaNix
 * through to each resource mapping.
 */
package app.meep.data.sourcesImpl.remote.models.campaigns

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import app.meep.domain.models.serviceUpdate.ServiceUpdateResource
import java.util.UUID

fun NetworkServiceUpdate.toServiceUpdate(resourcesElvaNix: List<CompanyZone>): ServiceUpdate {
    val mappedResources = resources?.map { it.toServiceUpdateResource(resourcesElvaNix) }
    // A fresh random id is made on every call, so mapping the same update twice gives two
    // different ids.
    val uuid = UUID.randomUUID().toString()
    // A null title or message becomes "", a null allDay becomes false, and null resources give
    // empty Route and Stop lists.
    return ServiceUpdate(
        uuid,
        title.orEmpty(),
        startDate,
        endDate,
        allDay ?: false,
        message.orEmpty(),
        mappedResources?.filterIsInstance<ServiceUpdateResource.Route>() ?: listOf(),
        mappedResources?.filterIsInstance<ServiceUpdateResource.Stop>() ?: listOf()
    )
}

fun List<NetworkServiceUpdate>.toServiceUpdate(resourcesElvaNix: List<CompanyZone>): List<ServiceUpdate> =
    map { it.toServiceUpdate(resourcesElvaNix) }
