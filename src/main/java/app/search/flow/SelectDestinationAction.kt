/*
 * Stores a destination under searchDestination and opens the search screen. It does not touch any
 * stored searchOrigin, so SearchResultsRoute can still read the earlier origin.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.coordinate.Coordinate

class SelectDestinationAction(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (Coordinate) -> Unit {
    override fun invoke(destinationCoordinate: Coordinate) {
        stateHolder.entries["searchDestination"] = destinationCoordinate
        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.search,
        )
    }
}
