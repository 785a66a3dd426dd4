/*
 * Handles a flight tap by first logging a confirm-modal tracking event tagged with the flight's
 * company name, then publishing a ConfirmFlight effect for that flight.
 */
package app.airport.ui

import androidx.compose.runtime.MutableState
import app.meep.domain.models.airport.Flight
import app.tracking.events.OnConfirmFlightModalEvent
import app.tracking.events.Tracker

internal class OnFlightClickAction(
    private val presenter: Tracker,
    private val resultState: MutableState<FlightSearchEffect>
) : (Flight) -> Unit {
    override fun invoke(flight: Flight) {
        presenter.trackEvent(OnConfirmFlightModalEvent(airline = flight.companyName))
        resultState.value = FlightSearchEffect.ConfirmFlight(flight)
    }
}
