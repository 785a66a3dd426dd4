/*
 * Turns a tapped stop into a timetable request for that stop on the current route.
 */
package app.transit.routedetail

import androidx.compose.runtime.MutableState
import app.meep.domain.models.stop.Stop
import app.meep.domain.models.transit.RouteDetailArgs
import app.search.flow.TimetableStopAction

class RouteStopSelectHandler(
    private val onStopRouteSelected: TimetableStopAction,
    private val args: RouteDetailArgs,
    private val routeState: MutableState<TransitRouteBottomSheetState>,
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        // This prefers the loaded route's id. While route is still null, it falls back to
        // args.routeId.
        val routeId = routeState.value.route?.id ?: args.routeId
        onStopRouteSelected(stop, routeId)
    }
}
