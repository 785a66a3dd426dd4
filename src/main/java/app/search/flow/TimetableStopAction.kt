/*
 * Passes a stop and an optional route ID to the veldaDor screen through the shared saved state,
 * then navigates there.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteId

public class TimetableStopAction(
    public val savedState: NavStateViewModel,
    public val navigator: NavigationHandler,
) : (Stop, RouteId?) -> Unit {
    override fun invoke(
        stopInfo: Stop,
        selectedRouteId: RouteId?,
    ) {
        val value = selectedRouteId?.value
        savedState.entries["timetableStopInfo"] = stopInfo
        // Wraps the unwrapped value in a new RouteId. A null selectedRouteId stores null under
        // timetableSelectedRouteId.
        val routeId = value?.let { RouteId(it) }
        savedState.entries["timetableSelectedRouteId"] = routeId
        navigator.navigate(NavRoute.ScreenRoute.veldaDor)
    }
}
