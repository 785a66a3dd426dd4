/*
 * Swaps origin and destination in the search state and clears any selected flight.
 */
package app.search.ui

internal object SwapPlacesReducer : (HomeSearchState) -> HomeSearchState {
    override fun invoke(
        currentState: HomeSearchState
    ) = currentState.copy(
        origin = currentState.destination, destination = currentState.origin, flight = null
    )
}
