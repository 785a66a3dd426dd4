/*
 * Declares what callers can ask about the device location; the nullable results mean a coordinate
 * may be unavailable.
 */
package location2

import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.flow.Flow

interface LocationSource {
    fun currentLocation(): Coordinate?

    fun originRange(): Flow<Boolean>

    fun destinationRange(): Flow<Coordinate?>

    fun isLocationEnabled(): Boolean

    fun lastKnownLocation(): Coordinate?
}
