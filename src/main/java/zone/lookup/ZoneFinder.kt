/*
 * Finds the profile zone that holds the current coordinate. Among several matches, the one with
 * the nearest map center wins.
 */
package zone.lookup

import geo.CoordinateUtils
import geo.MeepPolyUtil
import app.auth.UserProfileStore
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import place.location.PlaceSourceWrapper

class ZoneFinder(
    private val repository: UserProfileStore,
    private val zoneRepository: PlaceSourceWrapper,
    private val distanceCalculator: CoordinateUtils,
    private val boundsMatcher: MeepPolyUtil
) {
    /** Picks the zone containing the current coordinate whose map center is closest. */
    @Suppress("UNCHECKED_CAST")
    suspend fun findZone(): Resource<Error, Zone> {
        // The unchecked cast assumes the profile resource carries a list of zones. Loading and
        // Failure return at once, and a null list counts as empty.
        return when (val response = repository.getProfile() as Resource<Error, List<Zone>?>) {
            is Resource.Loading -> return Resource.Loading
            is Resource.Success -> {
                response.data.orEmpty()
            }

            is Resource.Failure -> return Resource.Failure(response.error)
        }.run {
            // The coordinate is fetched once, and both the filter and the ranking use it.
            val coordinate = zoneRepository.placeSource.fetchCoordinate()
            // A null coordinate excludes every zone, so the result is NotFound.
            filter {
                (it.bounds != null) && coordinate != null && boundsMatcher.containsCoordinate(it.bounds, coordinate)
            }.minByOrNull {
                // A zone with no map center ranks last but can still win. For example, a zone
                // centered 2 km away beats it, yet it is chosen when it is the only match.
                if (coordinate == null || it.mapCenter == null) {
                    Double.MAX_VALUE
                } else {
                    distanceCalculator.distance(coordinate, it.mapCenter!!)
                }
            }?.let {
                // When no zone matched, the result is Failure(NotFound). On equal distances, the
                // zone that comes first in the list is kept.
                Resource.Success(it)
            }
                ?: Resource.Failure(Error.NotFound)
        }
    }
}
