/*
 * Stores the destination, the constructor's origin and the chosen flight under the keys that
 * SearchResultsRoute reads, then opens the search screen.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate

class SelectFlightAction(
    private val stateHolder: NavStateViewModel,
    private val origin: Coordinate,
    private val navigator: NavigationHandler,
) : (Coordinate, Flight) -> Unit {
    override fun invoke(coordinate: Coordinate, flight: Flight) {
        stateHolder.entries["searchDestination"] = coordinate
        stateHolder.entries["searchOrigin"] = origin
        // SearchResultsRoute takes this entry out under the flight key and passes it to
        // HomeSearchScreen as its flight.
        stateHolder.entries["flight"] = flight

        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.search,
        )
    }
}
