package app.search.ui

/**
 * Swapping also clears the flight, which belongs to the previous direction.
 */
internal object SwapPlacesReducer : (RouteSearchState) -> RouteSearchState {
    override fun invoke(
        currentState: RouteSearchState
    ) = currentState.copy(
        origin = currentState.destination, destination = currentState.origin, flight = null
    )
}
