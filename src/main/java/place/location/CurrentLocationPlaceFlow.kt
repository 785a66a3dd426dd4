package place.location

import app.meep.domain.models.Place
import app.meep.domain.models.currentLocationPlaceId
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.Flow
import location.AddressResolver
import location.LocationSource

/**
 * Despite the names, coordinates come from the LocationSource and addresses from the
 * AddressResolver.
 */
class CurrentLocationPlaceFlow(val placeRepositoryRef: LocationSource, val placeSourceRef: AddressResolver) {
    fun observePlace(): Flow<Place?> =
        placeRepositoryRef.observeCoordinates().mapLatest { coordinate ->
            if (coordinate == null) return@mapLatest null
            Place(
                id = currentLocationPlaceId,
                fullAddress = placeSourceRef.resolvePlace(coordinate, "", true).fullAddress,
                location = coordinate
            )
        }
}
