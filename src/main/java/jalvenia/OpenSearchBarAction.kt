package jalvenia

import androidx.compose.runtime.MutableState
import app.tracking.events.FavouritesPlacesAddEditAddress
import app.tracking.events.Tracker

// Tracks the address edit and opens the search bar
fun OpenSearchBarAction(controller: Tracker, searchState: MutableState<SearchState>): () -> Unit {
    // The event is tracked before the state change, so it is recorded even if the search screen is
    // never opened.
    return {
        controller.trackEvent(FavouritesPlacesAddEditAddress.FAVOURITES_PLACES_ADD_EDIT_ADDRESS)
        searchState.value = SearchState.SearchBar
    }
}
