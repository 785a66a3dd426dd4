package app.airport.ui

import app.meep.domain.common.state.Error
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate

/**
 * The flight search's one-off effects (FlightSearchViewModel's commands): a confirmed flight goes on to the route search
 * towards the destination; a confirmation that failed shows its error; a flight that others share shows them.
 */
sealed class SearchEffect {
    data class NavigateToSearch(val searchDestination: Coordinate, val flight: Flight) : SearchEffect()
    data class ConfirmFlightError(val error: Error) : SearchEffect()
    data class ShowSharedFlights(val flights: List<Flight>) : SearchEffect()
}
