/*
 * Builds the callback for a search result that is a plain place.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import favourites.CoordinateUpdateReference

// Closes the search and takes the selected place's address and position
fun PlaceSelectedHandler(onCoordinate: CoordinateUpdateReference, searchState: MutableState<SearchState>, addressState: MutableState<String>): (Place) -> Unit {
    return { place ->
        searchState.value = SearchState.None
        // A null full address clears the field to an empty string.
        addressState.value = place.fullAddress ?: ""
        // Passes the place's latitude and longitude on as a new Coordinate.
        onCoordinate(Coordinate(place.coordinate.lat, place.coordinate.lon))
    }
}
