package favourites.nav

import app.meep.deeplink.NavRoute.ScreenRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.transit.RouteDetailArgs

/**
 * A line picked in the stop's sheet (written from its caller, app.stops.ui.DynamicallySizedSheetContent): hands its
 * route detail on under "routeDetailsArgs" and opens it, as the favourites graph's other route clicks do.
 */
class RouteDetailArgsSink(
    private val viewModel: NavStateViewModel,
    private val navigationHandler: NavigationHandler,
) : (RouteDetailArgs) -> Unit {

    override fun invoke(args: RouteDetailArgs) {
        viewModel.entries.put("routeDetailsArgs", args)
        navigationHandler.navigate(ScreenRoute.transitRoute)
    }
}
