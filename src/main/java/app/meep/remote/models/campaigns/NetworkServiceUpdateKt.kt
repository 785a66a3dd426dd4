/*
 * Turns network service updates into domain ServiceUpdate objects. Null title and message become
 * empty strings, a null allDay becomes false, and the mapped resources are split into stops and
 * routes.
 */
@file:JvmName("NetworkServiceUpdateKt")

package app.meep.remote.models.campaigns

import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.serviceUpdate.ServiceUpdate
import app.meep.domain.models.serviceUpdate.ServiceUpdateResource

import java.util.UUID

fun NetworkServiceUpdate.toServiceUpdate(resourcesElvaNix: List<CompanyZone>): ServiceUpdate {
    val resources = this.resources?.map { it.toServiceUpdateResource(resourcesElvaNix) }
    // A new random id is made on every call, so converting the same update twice gives two
    // different ids. Null resources give empty stop and route lists, and a resource that maps to
    // neither Stop nor Route ends up in neither list.
    return ServiceUpdate(
        id = UUID.randomUUID().toString(),
        title = this.title ?: "",
        startDate = this.startDate,
        endDate = this.endDate,
        allDay = this.allDay ?: false,
        message = this.message ?: "",
        stops = resources?.mapNotNull { it as? ServiceUpdateResource.Stop } ?: emptyList(),
        routes = resources?.mapNotNull { it as? ServiceUpdateResource.Route } ?: emptyList()
    )
}

fun List<NetworkServiceUpdate>.toServiceUpdate(resourcesElvaNix: List<CompanyZone>): List<ServiceUpdate> =
    this.map { it.toServiceUpdate(resourcesElvaNix) }
