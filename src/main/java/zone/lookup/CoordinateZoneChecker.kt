/*
 * Reports whether the current coordinate lies inside the bounds of the zone resolved for the
 * profile's locale.
 */
package zone.lookup

import geo.MeepPolyUtil
import app.auth.UserProfileStore
import app.meep.domain.common.state.Resource
import app.meep.domain.models.zone.Zone
import location.LocationSource

class CoordinateZoneChecker(
    private val zoneRepository: UserProfileStore,
    private val coordinateRepository: LocationSource,
    private val boundsMatcher: MeepPolyUtil
) {
    /** Null when the current coordinate is unknown; true when no zone is found. */
    suspend fun isCoordinateInZone(): Boolean? {
        // A zone is used only when the result is a Success carrying a Zone; any other result falls
        // through to true.
        return zoneRepository.updateWithSuffix(zoneRepository.fetchLocale()).let {
            (it as? Resource.Success<*>)?.data as? Zone
        }?.let {
            // A zone without bounds returns false before the coordinate is ever fetched.
            it.bounds?.let {
                coordinateRepository.fetchCoordinate()?.let { coordinate ->
                    boundsMatcher.containsCoordinate(it, coordinate)
                } ?: return null

            } ?: return false
        } ?: true
    }
}
