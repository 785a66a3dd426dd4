package app.routedetail

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.stop.LinePatternWithStopRealtimeInfo
import app.meep.domain.models.transit.Route
import app.util2.toColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads and displays the polyline for a given transit route on the map.
 */
class LoadRoutePolylineAction(
    private val viewModel: RouteDetailViewModel,
    private val linePattern: LinePatternWithStopRealtimeInfo,
    private val route: Route,
) {
    /**
     * Must run inside a coroutine; the markers and polyline are built on the caller's dispatcher,
     * and only the state change is moved to Main.
     */
    suspend operator fun invoke() {
        // Get the selected stop ID in the route or the stop ID from the route detail arguments or the first stop ID in the line pattern's stop list
        val selectedStopIdInRoute =
            viewModel.currentState.selectedStopIdInRoute
                ?: viewModel.currentState.routeDetailArgs.selectedStopTimeInfo?.stopId
                ?: linePattern.stopRealtimeInfos.firstOrNull()?.stop?.id

        // Get the stops of the line pattern
        val stopList = linePattern.stopRealtimeInfos.map { stopRealtimeInfo -> stopRealtimeInfo.stop }

        // Get the line pattern's polyline or a polyline created from the stopRealtimeInfos
        val polylineString =
            linePattern.polyline?.points
                ?: linePattern.stopRealtimeInfos.map { stopRealtimeInfo ->
                    Coordinate(stopRealtimeInfo.stop.lat, stopRealtimeInfo.stop.lon)
                }

        val polylineCoordinates =
            viewModel.itineraryService.createPolyline(
                points = polylineString,
                color = route.color.toColor(),
            )
        // Marker styling depends on the zoom of the current camera bounds at the time of loading.
        val zoom = viewModel.boundsStateFlow.value.zoom
        val markers =
            viewModel.itineraryService.createStopMarkers(
                stops = stopList,
                routePoints = polylineString,
                color = route.color,
                selectedStop = selectedStopIdInRoute,
                zoom = zoom,
                previewRoute =
                    viewModel
                        .appConfiguration
                        .getRemoteConfig()
                        .getBoolean(
                            "feature_transit_directions",
                        ),
            )

        // State and command emission stay on Main so they are not mixed with updates from other
        // threads.
        withContext(Dispatchers.Main) {
            val newState =
                (
                    viewModel.currentState.copy(
                        transitRoute =
                            Pair(
                                route,
                                linePattern,
                            ),
                        selectedStopIdInRoute = selectedStopIdInRoute,
                        selectedStopTimes = null,
                    )
                )
            val newMapState =
                viewModel.currentState().copy(
                    markers = markers,
                    polylines = setOf(polylineCoordinates),
                )

            val showRouteEvent =
                MapEvent.ShowRoute(newState, newMapState)

            // Skips pushing an equal event, so reloading the same route does not stack duplicate
            // back entries. The command is still emitted either way.
            if (!viewModel.commandStack.contains(showRouteEvent)) {
                viewModel.commandStack.push(showRouteEvent)
            }

            viewModel.emitCommand(showRouteEvent)
        }
    }
}
