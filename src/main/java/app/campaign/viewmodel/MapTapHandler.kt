/*
 * Starts an origin/destination selection at the given coordinate, but only for a signed-in user
 * with no selected marker and no active filter. CoordinateSelectedHandler tracks a dismiss when it
 * later clears this selection state.
 */
package app.campaign.viewmodel

import app.booking.BottomSheetState
import app.meep.domain.models.coordinate.Coordinate
import app.tracking.events.MapLongpress
import app.tracking.events.Tracker
import androidx.compose.runtime.MutableState
import map.MapState

class MapTapHandler(
    private val session: BottomSheetState,
    private val eventSink: Tracker,
    private val viewModel: ResourceViewModel,
    private val sessionState: MutableState<MapState>,
    private val filterState: MutableState<HomeMainState>,
    private val loadState: MutableState<SelectionState>,
) : (Coordinate) -> Unit {
    override fun invoke(coordinate: Coordinate) {
        if (
            session.authState().isSignedIn &&
            sessionState.value.selectedMarker == null &&
            filterState.value.selectedFilter == null
        ) {
            eventSink.trackEvent(MapLongpress)
            // The state is set before the view model calls, and the current coordinate is cleared
            // before the new one is selected.
            loadState.value = SelectionState.OriginDestinationSelection
            viewModel.onCoordinateChanged(null)
            viewModel.selectCoordinate(coordinate)
        }
    }
}
