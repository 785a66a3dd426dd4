/*
 * Tracks an OutOfZoneDismiss event, then sets the shared Compose state to the shared IdleState
 * instance, which recomposes readers of that state.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.tracking.events.OutOfZoneDismiss
import app.tracking.events.Tracker

class IdleStateSetter(
    private val tracker: Tracker,
    private val stateHolder: MutableState<ZoneSelectionState>,
) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(OutOfZoneDismiss)

        val idleState = ZoneSelectionState.IdleState.instance
        stateHolder.value = idleState
    }
}
