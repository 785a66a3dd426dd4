/*
 * A state reducer that sets the given airport as the selected destination. It throws unless the
 * state is SearchDestination.
 */
package app.airport.ui

import app.meep.domain.models.airport.Airport

class SelectAirportStateLambda(
    val airport: Airport
) : Function1<FlightSearchState, FlightSearchState> {
    override fun invoke(currentState: FlightSearchState): FlightSearchState {
        return (currentState as FlightSearchState.SearchDestination).copy(selectedDestination = airport)
    }
}
