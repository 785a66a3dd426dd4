/*
 * Stores an origin under searchOrigin and opens the search screen. Any stored searchDestination is
 * left as it is, so SearchResultsRoute can pick up both.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.coordinate.Coordinate

class SelectOriginAction(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (Coordinate) -> Unit {
    override fun invoke(originCoordinate: Coordinate) {
        stateHolder.entries["searchOrigin"] = originCoordinate
        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.search,
        )
    }
}
