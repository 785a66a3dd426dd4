/*
 * Applies a chosen destination to the reserve flow. It builds destination markers, stores the
 * destination in the InitRoute state, then updates the map. When an origin exists, the map keeps
 * the origin's markers, adds a line from origin to destination, and a route search is launched.
 * Otherwise only the destination markers are shown and the camera is centered on the destination.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType
import kotlinx.coroutines.launch
import map.ItineraryService
import map.MapState
import map.filterByTag

class ResolveDestination(
    private val viewModel: ReserveViewModel,
    private val destination: Place,
) {
    public suspend operator fun invoke(): Unit {
        val destMarkers = viewModel.itineraryService.createPlaceMarkers(destination, PlaceType.Destination)
        if (destination == viewModel.currentState.origin) {
            // The chosen destination is the current origin, so the origin is cleared
            viewModel.updateState { state ->
                (state as ReserveState.InitRoute).copy(
                    origin = null,
                    destination = destination
                )
            }
        } else {
            // Both branches cast to InitRoute, so this must only run while the reserve state is
            // InitRoute; any other state throws ClassCastException.
            viewModel.updateState { state ->
                (state as ReserveState.InitRoute).copy(
                    destination = destination
                )
            }
        }
        // The origin is read after the update, so it is null when the destination matched the old
        // origin, and that case takes the branch without a route.
        val currentPlatform = viewModel.currentState.origin
        if (currentPlatform != null) {
            // Markers not tagged with the origin's id are dropped before the destination markers
            // are added.
            val originStartMarkers = filterByTag(currentPlatform.id, viewModel.mapState.markers)
            val line = ItineraryService.polylineBetween(
                viewModel.itineraryService,
                currentPlatform.coordinate,
                destination.coordinate,
            )
            viewModel.updateState2 { state: MapState ->
                state.copy(
                    markers = originStartMarkers + destMarkers,
                    polylines = setOf(line)
                )
            }
            // The search runs on the view model's scope, so this function returns without waiting
            // for it.
            viewModel.viewModelScope.launch {
                viewModel.searchRoute(false, currentPlatform, destination)
            }
        } else {
            // Without an origin the polylines are emptied, so no line from an earlier route
            // remains.
            viewModel.updateState2 { state: MapState ->
                state.copy(
                    markers = destMarkers,
                    polylines = emptySet()
                )
            }
            viewModel.emitCommand(ReserveCommand.CenterIntoPlace(destination.coordinate))
        }
    }
}
