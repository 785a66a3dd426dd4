/*
 * Checks a given coordinate against the bounds of the zone resolved for the profile's locale.
 */
package zone.lookup

import geo.MeepPolyUtil
import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import app.meep.domain.models.coordinate.Coordinate

class ZoneContainmentChecker(
    private val repository: UserProfileStore,
    private val boundsMatcher: MeepPolyUtil
) {
    /** True when no zone is found; false when the zone has no bounds. */
    suspend fun isInZone(coordinate: Coordinate?): Boolean {
        // A result that is not a Success with Zone data is treated as "no zone" and gives true.
        return repository.updateWithSuffix(repository.fetchLocale()).let {
            (it as? Resource.Success<*>)?.data as? Zone
        }?.let {
            it.bounds?.let {
                // The coordinate is passed to the matcher as is, even when it is null.
                boundsMatcher.containsCoordinate(it, coordinate)
            } ?: return false
        } ?: true
    }

}
