package itinerary.ui

/**
 * Despite its name, this sets loading to true rather than clearing it.
 */
internal val ClearLoadingState: (ShowItineraryState) -> ShowItineraryState = { it.copy(loading = true) }
