/*
 * Resolves a coordinate to a Place by passing it straight to a PlaceResolver; exact defaults to
 * true.
 */
package place.location

import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import location2.PlaceResolver

class PlaceSearchHelper(val placeRepository: PlaceResolver) {
    suspend fun search(coordinate: Coordinate, exact: Boolean = true): Place {
        return placeRepository.resolvePlace(coordinate, "", exact)
    }
}
