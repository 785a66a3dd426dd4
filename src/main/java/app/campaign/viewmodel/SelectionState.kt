package app.campaign.viewmodel

/**
 * What the home map has selected besides a marker: nothing, a searched place, or an origin/destination picked on the map
 * (written from its callers in this package: PlaceSelectedHandler, CoordinateSelectedHandler, MapTapHandler,
 * AnimatedContentLambda, TicketsUiState).
 */
sealed class SelectionState {
    data object NoneSelection : SelectionState()
    data object PlaceSelection : SelectionState()
    data object OriginDestinationSelection : SelectionState()
}
