/*
 * Hands a RouteDetailArgs to the transit route screen through the shared state holder under
 * routeDetailsArgs, not as a route argument. It writes the entry first and then navigates, so the
 * value is there when the screen opens.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.transit.RouteDetailArgs

class OpenRouteDetailsAction(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (RouteDetailArgs) -> Unit {
    override fun invoke(routeDetailArgs: RouteDetailArgs) {
        stateHolder.entries["routeDetailsArgs"] = routeDetailArgs
        navigator.navigate(
            navCommand = NavRoute.ScreenRoute.transitRoute,
        )
    }
}
