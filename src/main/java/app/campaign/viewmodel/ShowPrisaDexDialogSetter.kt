/*
 * Tracks an OutOfZone event, then sets the shared state to PrisaDexDialogState. This reaches the
 * same state as ShowPrisaDexDialogOnClick but records a different event.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.tracking.events.OutOfZone
import app.tracking.events.Tracker

class ShowPrisaDexDialogSetter(
    private val tracker: Tracker,
    private val stateHolder: MutableState<ZoneSelectionState>,
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(OutOfZone)
        val prisaDexDialogState = ZoneSelectionState.PrisaDexDialogState.instance

        stateHolder.value = prisaDexDialogState
    }
}
