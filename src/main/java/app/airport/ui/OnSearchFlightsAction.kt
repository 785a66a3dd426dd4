/*
 * Turns the selected flights of the current search state into a SharedFlight effect and publishes
 * it.
 */
package app.airport.ui

import androidx.compose.runtime.MutableState

internal class OnSearchFlightsAction(
    private val stateHolder: MutableState<FlightSearchState>,
    private val resultState: MutableState<FlightSearchEffect>
) : () -> Unit {

    /**
     * Precondition: the state must be SearchFlights, because any other state makes the cast throw
     * ClassCastException.
     */
    override fun invoke() {
        this.stateHolder
            .value
            .let { it as FlightSearchState.SearchFlights }
            .let { it.selectedFlights }
            .let { FlightSearchEffect.SharedFlight(it) }
            .also { this@OnSearchFlightsAction.resultState.value = it }
    }
}
