/*
 * A callback that first tracks the VtcCancelDialogConfirm event and then starts
 * ResourceUpdateCoroutine for the view model, so it pairs tracking with the work behind
 * TripPlanViewModel.cancelTrip.
 */
package app.meep.vtc

import androidx.lifecycle.viewModelScope
import app.tracking.events.Tracker
import app.tracking.events.VtcCancelDialogConfirm
import kotlinx.coroutines.launch

class ReserveTripAction(
    private val tracker: Tracker,
    private val viewModel: TripPlanViewModel,
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(VtcCancelDialogConfirm.VTC_CANCEL_DIALOG_CONFIRM)
        // launch returns at once, so the event is recorded before the update starts, and the work
        // is cancelled with the view model's scope rather than the caller's.
        viewModel.viewModelScope.launch {
            ResourceUpdateCoroutine(viewModel).execute()
        }
    }
}
