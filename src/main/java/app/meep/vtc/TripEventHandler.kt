/*
 * Turns each VtcCommand into one UI effect: a camera move on the MapController currently held in
 * the map state, a change of the shared CancellationState, or a call to the finish or trip-status
 * callback.
 */
package app.meep.vtc

import androidx.compose.runtime.MutableState
import app.meep.domain.models.tripplan.TripStatus
import dimens.DimenConverter
import kotlinx.coroutines.CoroutineScope
import app.meep.camera.MapController

class TripEventHandler(
  private val onSaveTripStatus: (TripStatus?) -> Unit,
  private val onFinished: () -> Unit,
  private val map: MutableState<MapController>,
  private val screenState: MutableState<CancellationState>,
) : suspend (CoroutineScope, VtcCommand) -> Unit {
  override suspend fun invoke(scope: CoroutineScope, event: VtcCommand) {
    // Both states are read on every call, so swapping the held MapController affects the next
    // command; the 24 dp value is converted to pixels before loadCoordinates gets it.
    when (event) {
      is VtcCommand.CenterIntoBounds ->
        map.value.loadCoordinates(
          event.coordinates,
          DimenConverter.dpToPx(24),
        )
      is VtcCommand.CenterIntoLocation ->
        map.value.animateCamera(event.coordinate, 16f)
      is VtcCommand.NavigateUp -> onFinished()
      is VtcCommand.BackToIdleScreen -> screenState.value = CancellationState.Idle
      is VtcCommand.ShowProcessingScreen -> screenState.value = CancellationState.Processing
      is VtcCommand.ShowCancelledScreen -> screenState.value = CancellationState.Cancelled(event.statusMessage)
      is VtcCommand.TripFinished ->
        onSaveTripStatus(event.tripStatus)
    }
  }
}
