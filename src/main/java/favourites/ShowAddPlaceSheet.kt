/*
 * Tracks the add-place event, then opens the place sheet by setting the shared action state to a
 * new place with no existing data.
 */
package favourites

import androidx.compose.runtime.MutableState
import app.tracking.events.FavouritesPlacesAdd
import app.tracking.events.Tracker

class ShowAddPlaceSheet(
    private val navigator: Tracker,
    private val addPlaceState: MutableState<FavouriteAction>
) :
    () -> Unit {
    override fun invoke() {
        navigator.trackEvent(FavouritesPlacesAdd.instance)
        addPlaceState.value = FavouriteAction.AddOrEditPlace(null)
    }
}
