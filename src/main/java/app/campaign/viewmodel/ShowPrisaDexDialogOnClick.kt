/*
 * Tracks an AutozoneSelectZone event, then sets the shared zone selection state to the shared
 * PrisaDexDialogState instance.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.tracking.events.AutozoneSelectZone
import app.tracking.events.Tracker

final class ShowPrisaDexDialogOnClick(
    private val tracker: Tracker,
    private val stateHolder: MutableState<ZoneSelectionState>
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(AutozoneSelectZone)
        stateHolder.value = ZoneSelectionState.PrisaDexDialogState.instance
    }
}
