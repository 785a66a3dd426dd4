/*
 * Reacts to map bounds changes. Bounds equal to the ones already held in state are ignored. Other
 * bounds go to the view model, and while the search is picking an origin or destination, places
 * around the new bounds' center are loaded on the view model's IO scope.
 */
package app.booking.ui

import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

public class CoordinateBoundsChangeHandler(
    private val mapController: ItineraryViewModel,
    private val boundsState: MutableState<CoordinateBoundsWithZoom>,
    private val searchState: MutableState<ItinerarySearchState>,
) : Function1<CoordinateBoundsWithZoom, Unit> {
    public operator override fun invoke(bounds: CoordinateBoundsWithZoom): Unit {
        val newBounds = bounds
        // Equal bounds end the call early, so repeated identical callbacks trigger neither an
        // update nor a place load.
        if (boundsState.value == newBounds) {
            return
        }
        mapController.updateBounds(newBounds, false)
        val state = searchState
        // In Searching or SearchResult states the bounds are updated but no nearby places are
        // loaded.
        if (state.value is ItinerarySearchState.PickOrigin || state.value is ItinerarySearchState.PickDestination) {
            val center = newBounds.bounds.center
            mapController.ioCoroutineScope
                .launch {
                    mapController.loadPlacesAround(center)
                }
        }
    }
}
