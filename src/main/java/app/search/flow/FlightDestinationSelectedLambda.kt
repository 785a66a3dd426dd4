/*
 * Stores a destination coordinate and flight in the shared navigation state, then opens the search
 * screen with the CURRENT pop-up option.
 */
package app.search.flow

import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

class FlightDestinationSelectedLambda(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (Coordinate, Flight) -> Unit {
    override fun invoke(coordinate: Coordinate, flight: Flight) {
        // Both values are written before navigating so they are already in the map when the next
        // screen composes; "searchDestination" is the key the company zone screens remove.
        stateHolder.entries["searchDestination"] = coordinate
        stateHolder.entries["flight"] = flight

        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.search,
            popUpOption = PopUpOption.CURRENT
        )
    }
}
