/*
 * Hands a destination coordinate to the next screen through the shared saved state under
 * searchDestination, then navigates to the search screen route.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.coordinate.Coordinate

public class SearchDestinationAction(
    public val savedState: NavStateViewModel,
    public val navigator: NavigationHandler,
) : (Coordinate) -> Unit {
    override fun invoke(destinationCoordinate: Coordinate) {
        savedState.entries["searchDestination"] = destinationCoordinate
        navigator.navigate(NavRoute.ScreenRoute.search)
    }
}
