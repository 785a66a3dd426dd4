package jalvenia

import androidx.compose.runtime.MutableState
import favourites.SavePlaceHandler
import app.tracking.events.FavouritesPlacesAddEditSave
import app.tracking.events.Tracker

// Tracks the save and passes the current address and name to the save handler
fun SearchSubmitAction(controller: Tracker, onSearch: SavePlaceHandler, addressState: MutableState<String>, nameState: MutableState<String>): () -> Unit {
    // Values are read when the action runs, not when it is built, so the save gets the latest
    // edits.
    return {
        controller.trackEvent(FavouritesPlacesAddEditSave.FAVOURITES_PLACES_ADD_EDIT_SAVE)
        // Address comes first, then name, in the order the save handler takes them.
        onSearch(addressState.value, nameState.value)
    }
}
