/*
 * Navigation events out of flight search. The only case carries the destination coordinate and the
 * chosen flight.
 */
package app.flight.search

import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate

sealed class FlightSearchNavigation {
    data class NavigateToSearch(
        val destinationCoordinate: Coordinate,
        val flight: Flight
    ): FlightSearchNavigation()
}
