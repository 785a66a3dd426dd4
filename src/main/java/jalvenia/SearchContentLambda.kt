package jalvenia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.favourites.model.JalveNiaUI
import favourites.SavePlaceHandler
import app.snackbar.SnackbarsHostState
import app.tracking.events.Tracker

// Place form content wired to the tracking and save actions
fun SearchContentLambda(place: JalveNiaUI, nameState: MutableState<String>, addressState: MutableState<String>, controller: Tracker, searchState: MutableState<SearchState>, onSearch: SavePlaceHandler): @Composable (SnackbarsHostState) -> Unit {
    // The snackbar host is ignored. Only the query handler is remembered; the other actions are
    // rebuilt on each recomposition.
    return { _ ->
        JalveNiaContent(
            place = place,
            nameState = nameState.value,
            addressState = addressState.value,
            onQueryChange = remember(nameState) { QueryChangeHandler(nameState) },
            openAction = OpenSearchBarAction(controller, searchState),
            dismissAction = DismissAction(controller),
            submitAction = SearchSubmitAction(controller, onSearch, addressState, nameState)
        )
    }
}
