/*
 * Sets the loading flag on a search-result state and returns any other state unchanged.
 */
package app.booking.ui

internal object SetLoadingStateReducer : (ItinerarySearchState) -> ItinerarySearchState {

    override fun invoke(state: ItinerarySearchState): ItinerarySearchState = when (state) {
        is ItinerarySearchState.SearchResult -> state.copy(isLoading = true)
        else -> state
    }
}
