/*
 * Moves the route's stop selection to a given stop and index, rebuilding only the affected
 * markers. It finds the marker whose source Stop has the current selected id. It rebuilds markers
 * for that previous stop and the new stop, and swaps them into a copy of the marker set by tag. On
 * Main it emits ShowStop with the new route and map state rather than applying them itself.
 */
package app.routedetail

import app.meep.domain.models.stop.Stop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectStopAction(
    private val viewModel: RouteDetailViewModel,
    private val stop: Stop,
    private val stopIndex: Int,
) {
    suspend operator fun invoke() {
        val currentState = viewModel.currentState

        val currentMarkers = viewModel.currentState().markers

        // This is null when nothing is selected or no marker matches; then only the new stop's
        // marker is rebuilt.
        val removedMarker =
            currentMarkers.find { marker ->
                (marker.source as? Stop)?.id == currentState.selectedStopIdInRoute
            }

        val itineraryService = viewModel.itineraryService

        // Rebuild the previously selected stop's marker and the newly selected stop's marker
        val markersToRemove =
            listOfNotNull(
                (removedMarker?.source as? Stop)?.let { previousStop ->
                    itineraryService
                        .createStopMarker(
                            previousStop,
                            currentState.transitRoute?.first?.color,
                            stop.id,
                        )
                },
                itineraryService
                    .createStopMarker(
                        stop = stop,
                        color = currentState.transitRoute?.first?.color,
                        selectedStop = stop.id,
                    ),
            )

        val newMarkers = currentMarkers.toMutableSet()

        // An existing marker is replaced only when its tag equals the tag of a rebuilt marker.
        newMarkers.removeAll { marker -> marker.tag in markersToRemove.map { it.tag } }

        newMarkers.addAll(markersToRemove)

        withContext(Dispatchers.Main) {
            // Re-reads currentState on Main, so it builds on the latest state, not the copy read
            // at the start.
            val newState =
                (
                    viewModel.currentState.copy(
                        selectedStopIdInRoute = stop.id,
                        selectedStopInRouteWithIndex = Pair(stop, stopIndex),
                        selectedStopTimes = null,
                    )
                )
            val newMapState = viewModel.currentState().copy(markers = newMarkers)

            viewModel.emitCommand(
                MapEvent.ShowStop(
                    newState,
                    newMapState,
                ),
            )
        }
    }
}
