/*
 * Stores the selected route detail arguments under "routeDetailsArgs" in shared state, then
 * navigates to the route detail screen, so the arguments travel through the map rather than the
 * route.
 */
package app.search.flow

import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

class RouteDetailSelectedLambda(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : (@UnsafeVariance RouteDetailArgs) -> Unit {
    override fun invoke(routeDetailArgs: RouteDetailArgs) {
        stateHolder.entries["routeDetailsArgs"] = routeDetailArgs
        navigator.navigate(route = NavRoute.ScreenRoute.RouteDetail)
    }
}
