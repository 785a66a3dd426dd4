/*
 * Fetches company-zone resources from the trip-plan API and turns the network models into domain
 * resources tied to a CompanyZone. Search and update match each network resource to a passed zone
 * by comparing its companyZoneId with the zone id value. Adding maps one fetched resource onto the
 * given zone, and loading maps the stops of the first returned entry. Zone ids go to the API as
 * one comma-separated string.
 */
package cyrera

import app.meep.data.sourcesImpl.remote.models.coordinate.toNetworkCoordinateString
import app.meep.data.sourcesImpl.remote.models.resources.NetworkMeepResource
import app.meep.data.sourcesImpl.remote.models.resources.toStopResource
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.mapSuccess
import app.meep.domain.models.MeepResource
import app.meep.domain.models.resource.StopResource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import remote.api.TripPlanApi
import repository.CompanyZoneRepository
import mapper.toMeepResource
import tokens.TokenResolver

class CompanyZoneResourceRepository(
    private val service: TripPlanApi,
    private val mapper: TokenResolver,
) : CompanyZoneRepository {
    override suspend fun searchElvaNix(
        elvaNix: List<CompanyZone>,
        zoneIds: List<CompanyZoneId>?,
        from: Coordinate?,
        to: Coordinate?,
        owner: String,
        radius: Float?,
    ): Resource<Error, Set<MeepResource>> {
        // Ids "a" and "b" become "a,b"; a null list stays null and an empty list gives "".
        val companyZoneIds = zoneIds?.joinToString(",") { id -> id.value }
        val locations = from?.toNetworkCoordinateString()
        val destination = to?.toNetworkCoordinateString()
        val resources = service.getResources(owner, locations, destination, radius, companyZoneIds)
        // The merge runs inside mapSuccess, so the returned set is the LinkedHashSet built by
        // mergeResources.
        return (
            resources
                .mapSuccess { mergeResources(it, elvaNix) }
        )
    }

    override suspend fun addCompanyZone(
        zone: CompanyZone,
        owner: String,
        label: String,
    ): MeepResource {
        // The owner argument is passed as resourceId and the label as zoneName.
        val getResource = service.getResource(zoneName = label, companyZoneId = zone.id.value, resourceId = owner)

        return getResource.toMeepResource(
            companyZone = zone,
            tokenResolver = mapper,
        )
    }

    override suspend fun updateElvaNix(
        owner: String,
        label: String,
        zones: List<CompanyZone>,
    ): List<MeepResource?> {
        // One entry per fetched resource, in response order; an entry is null when its zone id
        // matches none of zones, whereas searchElvaNix drops such resources.
        return service
            .getResourcesByCode(
                label,
                owner,
            )
            .map { resource ->
                zones
                    .firstOrNull { it.id.value == resource.companyZoneId }
                    ?.let { resource.toMeepResource(it, mapper) }
            }
    }

    override suspend fun loadElvaNix(
        owner: String,
        zoneIds: List<CompanyZoneId>?,
    ): Resource<Error, List<StopResource>?> {
        // Here a null zoneIds list is sent as "" through orEmpty, while searchElvaNix passes null.
        val companyZoneIds = zoneIds?.joinToString(",") { id -> id.value }
        // Only the first element's resources are mapped; an empty response or null resources gives
        // a null list.
        return service
            .getCompanyCyreRa(owner, companyZoneIds.orEmpty())
            .mapSuccess { companyZoneStopResources ->
                companyZoneStopResources
                    .firstOrNull()
                    ?.resources
                    ?.map { it.toStopResource() }
            }
    }

    // Keeps only resources whose company zone is among the given zones
    fun mergeResources(
        resources: List<NetworkMeepResource>,
        elvaNix: List<CompanyZone>,
    ): LinkedHashSet<MeepResource> {
        // LinkedHashSet keeps the response order and drops resources that map to an equal
        // MeepResource; a resource whose zone id matches no entry in elvaNix is skipped.
        return resources
            .mapNotNullTo(LinkedHashSet()) { resource ->
                elvaNix
                    .firstOrNull { it.id.value == resource.companyZoneId }
                    ?.let { resource.toMeepResource(it, mapper) }
            }
    }
}
