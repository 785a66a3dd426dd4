package zone.lookup

import common.BoundsUtils
import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.models.coordinate.Coordinate

class ZoneContainmentChecker(
    private val repository: UserProfileStore,
    private val boundsMatcher: BoundsUtils
) {
    /** True when no zone is found; false when the zone has no bounds. */
    suspend fun isInZone(coordinate: Coordinate?): Boolean {
        return repository.updateWithSuffix(repository.fetchLocale()).let {
            (it as? Resource.Success)?.data
        }?.let {
            // A zone without bounds returns false straight from isInZone, not from the inner let.
            it.bounds?.let {
                boundsMatcher.contains(it, coordinate)
            } ?: return false
        } ?: true
    }

}
