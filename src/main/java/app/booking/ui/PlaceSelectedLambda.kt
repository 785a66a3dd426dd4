/*
 * Same flow as for a chosen place, but it takes a resource item as well. Only the place and the
 * origin flag reach the view model.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.MeepResource
import app.meep.domain.models.Place
import app.transit.routedetail.UpActionRef

internal class PlaceSelectedLambda(
    private val viewModel: ItineraryViewModel,
    private val state: SearchBarState,
    private val onSelected: UpActionRef,
    private val selectedPlaceState: MutableState<SearchBarState>
) : (MeepResource.Item, Place) -> Unit {
    override fun invoke(item: MeepResource.Item, place: Place) {
        // The captured state is read below, not this MutableState, so setting Idle first does not
        // change the origin flag.
        selectedPlaceState.value = SearchBarState.Idle
        val isOriginValue = (state as SearchBarState.SearchBarOpen).isOrigin
        viewModel.onPlaceSelected(place, isOriginValue, onSelected)
    }
}
