/*
 * Callback for a chosen route and line pattern. It launches LoadRoutePolylineAction on the view
 * model's IO scope, so the caller returns before any loading runs.
 */
package app.routedetail

import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import app.meep.domain.models.transit.Route
import kotlinx.coroutines.launch

@Suppress("FunctionName")
class LinePatternSelectedAction(
    private val viewModel: RouteDetailViewModel,
) : (Route, LinePatternWithStopRealtimeInfo) -> Unit {
    override fun invoke(
        route: Route,
        pattern: LinePatternWithStopRealtimeInfo,
    ) {
        viewModel.ioCoroutineScope.launch {
            LoadRoutePolylineAction(viewModel, pattern, route)()
        }
    }
}
