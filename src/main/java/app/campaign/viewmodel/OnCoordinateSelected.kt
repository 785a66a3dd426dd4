/*
 * Logs the directions event, then starts EmitCompanyZoneCommandLambda for the coordinate on the
 * view model's scope and the sheet reset on the passed scope.
 */
package app.campaign.viewmodel

import androidx.lifecycle.viewModelScope
import app.tracking.events.Tracker
import app.tracking.events.MapSearchGetDirectionsEvent
import app.meep.domain.models.coordinate.Coordinate
import app.booking.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OnCoordinateSelected(
    val events: Tracker, val viewModel: ResourceViewModel,
    val scope: CoroutineScope, val repository: BottomSheetState,
) : (Coordinate) -> Unit {
    override fun invoke(coordinate: Coordinate) {
        events.trackEvent(MapSearchGetDirectionsEvent)
        viewModel.viewModelScope.launch {
            EmitCompanyZoneCommandLambda(viewModel, coordinate).run { invoke() }
        }
        // Neither job waits for the other, so the two may finish in either order.
        scope.launch {
            ResetStateCoroutine(repository, viewModel)()
        }
    }
}
