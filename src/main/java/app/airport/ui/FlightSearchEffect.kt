/*
 * Screen-local dialog state: a flight awaiting confirmation, a list of shared flights to show, or
 * no dialog.
 */
package app.airport.ui

import app.meep.domain.models.airport.Flight

sealed class FlightSearchEffect {
    data class ConfirmFlight(val flight: Flight) : FlightSearchEffect()
    data class SharedFlight(val flights: List<Flight>) : FlightSearchEffect()
    data object Idle : FlightSearchEffect()
}
