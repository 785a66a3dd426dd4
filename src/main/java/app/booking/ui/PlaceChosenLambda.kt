/*
 * Handles a chosen place by closing the search bar and then giving the view model the place and
 * whether it fills the origin.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.Place
import app.transit.routedetail.UpActionRef

internal class PlaceChosenLambda(
    private val viewModel: ItineraryViewModel,
    private val state: SearchBarState,
    private val onSelected: UpActionRef,
    private val selectedPlaceState: MutableState<SearchBarState>
) : (Place) -> Unit {
    override fun invoke(place: Place) {
        selectedPlaceState.value = SearchBarState.Idle
        // Precondition: the captured state must be SearchBarOpen, or this cast throws.
        val isOriginValue = (state as SearchBarState.SearchBarOpen).isOrigin
        viewModel.onPlaceSelected(place, isOriginValue, onSelected)
    }
}
