/*
 * Builds the callback for a search result that is a stop resource; the Place argument is ignored.
 */
package jalvenia

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import favourites.CoordinateUpdateReference

// Closes the search and takes the selected transit stop's name and position
fun ResourceSelectedHandler(onCoordinate: CoordinateUpdateReference, searchState: MutableState<SearchState>, addressState: MutableState<String>): (MeepResource.Item, Place) -> Unit {
    return { resource, _ ->
        searchState.value = SearchState.None
        // Any item that is not a single Transit item makes this cast throw ClassCastException.
        addressState.value = (resource as MeepResource.Item.Single.Transit).name
        // After the cast, resource is smart-cast to Transit, so its position is read directly.
        onCoordinate(Coordinate(resource.position.lat, resource.position.lon))
    }
}
