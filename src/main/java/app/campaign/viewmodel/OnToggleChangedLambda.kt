package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.booking.BottomSheetState
import app.tracking.events.GridLess
import app.tracking.events.GridMore
import app.tracking.events.Tracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Records the grid toggle state and tracks it; only expanding also drives the sheet.
 */
class OnToggleChangedLambda(
  val scope: CoroutineScope,
  val tracker: Tracker,
  val isExpanded: MutableState<Boolean>,
  val bottomSheetState: BottomSheetState
) : (Boolean) -> Unit {
  override fun invoke(expanded: Boolean) {
    isExpanded.value = expanded
    if (expanded) {
      scope.launch {
        // expand() suspends until the animation ends, so it runs in a launched coroutine instead
        // of blocking the caller.
        bottomSheetState.scaffoldState.sheetState.expand()
      }
    }
    // Tracked for both directions, after the state change and without waiting for the sheet
    // animation.
    tracker.trackEvent(if (expanded) GridMore.instance else GridLess.instance)
  }
}
