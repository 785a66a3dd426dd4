/*
 * Turns each coordinate update from the LocationSource into a Place that carries the fixed
 * current-location id, the given coordinate and an address resolved for that coordinate.
 */
package place.location

import app.meep.domain.models.Place
import app.meep.domain.models.currentLocationPlaceId
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.Flow
import location2.PlaceResolver
import location.LocationSource

/**
 * Despite the names, coordinates come from the LocationSource and addresses from the
 * PlaceResolver.
 */
class CurrentLocationPlaceFlow(val placeRepositoryRef: LocationSource, val placeSourceRef: PlaceResolver) {
    /**
     * mapLatest cancels an address lookup that is still running when a newer coordinate arrives,
     * so only the newest coordinate's Place is emitted; a null coordinate emits null.
     */
    fun observePlace(): Flow<Place?> =
        placeRepositoryRef.locationUpdates().mapLatest { coordinate ->
            if (coordinate == null) return@mapLatest null
            Place(
                id = currentLocationPlaceId,
                fullAddress = placeSourceRef.resolvePlace(coordinate, "", true).fullAddress,
                coordinate = coordinate
            )
        }
}
