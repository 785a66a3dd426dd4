/*
 * Turns a tap on one flight into the list grouped under it in state.flights, or an empty list if
 * it has no entry.
 */
package app.airport.ui

import app.airport.ui.FlightSearchState.SearchFlights
import app.meep.domain.models.airport.Flight

class FlightListSelector(
    private val state: SearchFlights,
    private val callback: (List<Flight>) -> Unit
) : Function1<Flight, Unit> {
    override fun invoke(flight: Flight) {
        callback.invoke(state.flights[flight] ?: emptyList())
    }
}
