/*
 * Reacts to map viewport changes. New bounds are first stored through the view model. Then, if a
 * transit route with both a route and a line pattern is present, RouteDirectionsLoader is started
 * on the IO scope with the line's points, the chosen stop id and the new bounds.
 */
package app.routedetail

import androidx.compose.runtime.MutableState
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import kotlinx.coroutines.launch

@Suppress("FunctionName")
class MapBoundsChangeHandler(
    private val viewModel: RouteDetailViewModel,
    private val boundsState: MutableState<CoordinateBoundsWithZoom>,
) : (CoordinateBoundsWithZoom) -> Unit {
    override fun invoke(newBounds: CoordinateBoundsWithZoom) {
        // Equal bounds are ignored, so repeated reports of the same viewport update and load
        // nothing.
        if (boundsState.value != newBounds) {
            viewModel.updateBounds(newBounds, isOnLocationReached = false)
            viewModel.currentState.transitRoute?.let { (route, linePattern) ->
                val safeRoute = route ?: return
                val safeLinePattern = linePattern ?: return
                // Stop priority: the stop selected in the route, then the stop from the route
                // detail arguments, then the pattern's first stop. It is null if none of these
                // exist.
                val selectedStopId =
                    viewModel.currentState
                        .selectedStopIdInRoute ?: viewModel.currentState.routeDetailArgs.selectedStopTimeInfo?.stopId
                        ?: safeLinePattern.stopRealtimeInfos.firstOrNull()?.stop?.id
                // Without a polyline, the line is taken from its stops' coordinates in pattern
                // order.
                val linePoints =
                    safeLinePattern.polyline?.points
                        ?: safeLinePattern.stopRealtimeInfos.map { stopRealtimeInfo ->
                            Coordinate(
                                stopRealtimeInfo.stop.lat,
                                stopRealtimeInfo.stop.lon,
                            )
                        }
                viewModel.ioCoroutineScope.launch {
                    RouteDirectionsLoader(viewModel, safeLinePattern, linePoints, safeRoute, selectedStopId, newBounds)
                }
            }
        }
    }
}
