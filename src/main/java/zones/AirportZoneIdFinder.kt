/*
 * Picks the first airport-type zone, with no point test, and pairs its id with a coordinate
 * resolved from its operation areas.
 */
package zones

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZoneId
import app.meep.domain.models.coordinate.Coordinate
import app.auth.UserProfileStore
import repository.ZoneRepository
import zone.AreaCoordinateResolver

class AirportZoneIdFinder(
    val repository: ZoneRepository,
    val zoneIdSource: UserProfileStore,
    val areaMapper: AreaCoordinateResolver,
) {
    suspend fun findTransitHubZoneId(): Pair<CompanyZoneId, Coordinate>? {
        // A load that is not Resource.Success, or has null data, returns null.
        val zones = (repository.getZonesForCompany(zoneIdSource.fetchLocale()) as? Resource.Success)?.data ?: return null
        // The repository's list order alone decides which zone is used when several are airports.
        val zone = zones.firstOrNull { it.transportMode.isTransitHubAirport() } ?: return null
        return zone.id to areaMapper.resolveCoordinate(zone.operationAreas)
    }
}
