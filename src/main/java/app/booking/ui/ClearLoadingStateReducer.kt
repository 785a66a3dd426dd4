package app.booking.ui

/**
 * Turns loading off only for search results; other states pass through unchanged.
 */
internal object ClearLoadingStateReducer : (SearchState2) -> SearchState2 {

    override fun invoke(state: SearchState2): SearchState2 = when (state) {
        is SearchState2.SearchResult2 -> state.copy(isLoading = false)
        else -> state
    }
}
