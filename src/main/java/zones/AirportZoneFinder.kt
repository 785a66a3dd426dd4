/*
 * Finds the first airport-type zone whose operation areas contain the given coordinate, using
 * zones loaded for the value returned by fetchLocale.
 */
package zones

import app.meep.domain.common.state.Resource
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.auth.UserProfileStore
import repository.ZoneRepository
import zone.OperationAreaChecker

class AirportZoneFinder(
    val geoChecker: OperationAreaChecker,
    val repository: ZoneRepository,
    val zoneIdSource: UserProfileStore,
) {
    suspend fun findTransitHubZone(coordinate: Coordinate): CompanyZone? {
        // Any result other than Resource.Success, or null data, makes the lookup return null
        // instead of throwing.
        val zones = (repository.getZonesForCompany(zoneIdSource.fetchLocale()) as? Resource.Success)?.data ?: return null
        // When airport zones overlap, the one earliest in the repository's list wins.
        return zones
            .filter { it.transportMode.isTransitHubAirport() }
            .firstOrNull { geoChecker.isInOperationArea(coordinate, it.operationAreas) }
    }
}
