package jalvenia

import androidx.compose.runtime.MutableState

// Closes the search bar
fun CloseSearchAction(searchState: MutableState<SearchState>): () -> Unit {
    // Resetting to None makes the search content render nothing.
    return { searchState.value = SearchState.None }
}
