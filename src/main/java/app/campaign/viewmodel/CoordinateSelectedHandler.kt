/*
 * Handles a coordinate event for signed-in users by clearing the current selection. It picks one
 * of three reset paths from the map, filter and selection state, then records a map click.
 */
package app.campaign.viewmodel

import app.booking.BottomSheetState
import app.meep.domain.models.coordinate.Coordinate
import app.tracking.events.MapClickEvent
import app.tracking.events.MapLongpressDismiss
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState
import map.MapState

class CoordinateSelectedHandler(
    private val session: BottomSheetState,
    private val eventSink: Tracker,
    private val viewModel: ResourceViewModel,
    private val sessionState: MutableState<MapState>,
    private val filterState: MutableState<HomeMainState>,
    private val loadState: MutableState<SelectionState>,
    private val scope: CoroutineScope,
) : (Coordinate) -> Unit {
    override fun invoke(coordinate: Coordinate) {
        scope.launch {
            // Signed-out users get neither a state change nor a map click event.
            if (!session.authState().isSignedIn) return@launch
            // This check runs first, so a selected marker with no filter wins even when the
            // selection state is PlaceSelection.
            if (sessionState.value.selectedMarker != null && filterState.value.selectedFilter == null) {
                loadState.value = SelectionState.NoneSelection
                session.runSuspend { viewModel.selectItem(null) }
            } else if (loadState.value is SelectionState.PlaceSelection) {
                session.runSuspend {
                    loadState.value = SelectionState.NoneSelection
                    viewModel.onCoordinateChanged(null)
                }
            } else {
                // The dismiss event is tracked before the state is reset, because the reset would
                // hide that an origin/destination selection was active.
                if (loadState.value is SelectionState.OriginDestinationSelection) {
                    eventSink.trackEvent(MapLongpressDismiss.instance)
                }
                loadState.value = SelectionState.NoneSelection
                viewModel.selectItem(null)
            }
            // Reached by every signed-in path, after that path's reset.
            eventSink.trackEvent(MapClickEvent)
        }
    }
}
