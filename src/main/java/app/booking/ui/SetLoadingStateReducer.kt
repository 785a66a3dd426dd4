package app.booking.ui

/**
 * Turns loading on only for search results; other states pass through unchanged.
 */
internal object SetLoadingStateReducer : (SearchState2) -> SearchState2 {

    override fun invoke(state: SearchState2): SearchState2 = when (state) {
        is SearchState2.SearchResult2 -> state.copy(isLoading = true)
        else -> state
    }
}
