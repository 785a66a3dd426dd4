/*
 * Turns off the loading flag on a search-result state and returns any other state unchanged.
 */
package app.booking.ui

internal object ClearLoadingStateReducer : (ItinerarySearchState) -> ItinerarySearchState {

    override fun invoke(state: ItinerarySearchState): ItinerarySearchState = when (state) {
        is ItinerarySearchState.SearchResult -> state.copy(isLoading = false)
        else -> state
    }
}
