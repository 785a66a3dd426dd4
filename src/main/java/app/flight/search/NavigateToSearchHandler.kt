/*
 * Turns a flight search navigation event into flight selection, using the flight's main interest
 * coordinate when the flight has one.
 */
package app.flight.search

import app.meep.domain.models.airport.getMainInterestCoordinate
import app.search.flow.SelectFlightAction

class NavigateToSearchHandler(private val selectFlight: SelectFlightAction) {
    suspend operator fun invoke(navigation: FlightSearchNavigation) {
        when (navigation) {
            is FlightSearchNavigation.NavigateToSearch -> {
                val mainInterestCoordinate = navigation.flight.getMainInterestCoordinate()
                // If getMainInterestCoordinate returns null, the destination coordinate from the
                // event is used instead.
                val coordinate = mainInterestCoordinate ?: navigation.destinationCoordinate
                selectFlight.invoke(coordinate, navigation.flight)
            }
        }
    }
}
