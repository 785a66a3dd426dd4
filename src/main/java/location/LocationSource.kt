/*
 * Declares the device location contract: a last known coordinate, streams of coordinates and of
 * enabled state, and a suspending fetch.
 */
package location

import app.meep.domain.models.coordinate.Coordinate

import kotlinx.coroutines.flow.Flow

interface LocationSource {
    fun lastKnownCoordinate(): Coordinate?
    fun locationUpdates(): Flow<Coordinate?>
    fun enabledFlow(): Flow<Boolean>
    fun isLocationEnabled(): Boolean
    /**
     * Null while location permission is missing.
     */
    suspend fun fetchCoordinate(): Coordinate?
}
