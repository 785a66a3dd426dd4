package itinerary.ui

/**
 * Clears the loading flag, ending the loading phase of the itinerary state.
 */
internal val ClearLoadingState: (ShowItineraryState) -> ShowItineraryState = { it.copy(loading = false) }
