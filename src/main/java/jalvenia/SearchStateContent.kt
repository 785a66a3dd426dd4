/*
 * Produces the animated-content body that shows the search screen only in the SearchBar state. It
 * wires the screen's back and selection callbacks to the shared search and address state.
 */
package jalvenia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import favourites.CoordinateUpdateReference
import app.meep.search.SearchScreen
import app.search.merge.SearchSuggestionConstants

// Shows the search screen while the search bar state is active
fun SearchStateContent(onCoordinate: CoordinateUpdateReference, addressState: MutableState<String>, searchState: MutableState<SearchState>): @Composable AnimatedContentScope.(SearchState) -> Unit {
    return { tabState ->
        when (tabState) {
            // Nothing is drawn in the None state.
            SearchState.None -> {}
            SearchState.SearchBar -> {
                // The back action and both selection handlers close the search by setting
                // searchState to None.
                SearchScreen(
                    selection = SearchSuggestionConstants.typePriorities,
                    isBackEnabled = true,
                    navigateUp = remember { CloseSearchAction(searchState) },
                    onBusStopSelected = remember(addressState, onCoordinate) {
                        // The handler is rebuilt only when addressState or onCoordinate changes.
                        ResourceSelectedHandler(onCoordinate, searchState, addressState)
                    },
                    onPlaceSelected = remember(addressState, onCoordinate) {
                        PlaceSelectedHandler(onCoordinate, searchState, addressState)
                    }
                )
            }
        }
    }
}
