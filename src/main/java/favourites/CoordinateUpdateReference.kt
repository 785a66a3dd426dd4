package favourites

import app.meep.domain.models.coordinate.Coordinate

/**
 * Moves the selected place to the coordinate of the address chosen in the form's search.
 */
class CoordinateUpdateReference(private val viewModel: FavouritesViewModel) : (Coordinate) -> Unit {
    override fun invoke(coordinate: Coordinate) {
        viewModel.selectedPlace = viewModel.selectedPlace.copy(lat = coordinate.lat, long = coordinate.lon)
    }
}
