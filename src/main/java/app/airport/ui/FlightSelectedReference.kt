/*
 * For each selected flight, launches a FetchFlightAction on the view model's ioCoroutineScope, so
 * the caller does not wait for it.
 */
package app.airport.ui

import app.meep.domain.models.airport.Flight
import kotlinx.coroutines.launch

internal class FlightSelectedReference(
    private val receiver: FlightSearchViewModel
) : (Flight) -> Unit {
    override fun invoke(flight: Flight) {
        receiver.ioCoroutineScope.launch { FetchFlightAction(receiver, flight)() }
    }
}
