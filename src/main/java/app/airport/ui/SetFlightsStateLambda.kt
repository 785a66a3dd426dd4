/*
 * A state reducer that replaces the selected flights with the given list. It throws unless the
 * state is SearchFlights.
 */
package app.airport.ui

import app.meep.domain.models.airport.Flight

class SetFlightsStateLambda(
    val flights: List<Flight>
) : Function1<FlightSearchState, FlightSearchState> {
    override fun invoke(currentState: FlightSearchState): FlightSearchState {
        return (currentState as FlightSearchState.SearchFlights).copy(selectedFlights = flights)
    }
}
