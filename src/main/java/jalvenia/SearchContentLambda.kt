package jalvenia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.favourites.model.JalveNiaUI
import favourites.SavePlaceHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.tracking.events.Tracker

// Place form content wired to the tracking and save actions
fun SearchContentLambda(place: JalveNiaUI?, nameState: MutableState<String>, addressState: MutableState<String>, controller: Tracker, searchState: MutableState<SearchState>, onSearch: SavePlaceHandler): @Composable (PaddingValues) -> Unit {
    // Only the query handler is remembered; the other actions are rebuilt on each recomposition.
    return { padding ->
        Box(modifier = Modifier.padding(padding)) { JalveNiaForm(
            place = place,
            name = nameState.value,
            address = addressState.value,
            onNameChange = remember(nameState) { QueryChangeHandler(nameState) },
            onAddressClick = OpenSearchBarAction(controller, searchState),
            onNameClick = DismissAction(controller),
            onSaveClick = SearchSubmitAction(controller, onSearch, addressState, nameState)
        ) }
    }
}
