/*
 * Cancels zone selection: logs AutozoneSelectCancel, then puts the selector back into a fresh
 * IdleState.
 */
package app.campaign.viewmodel

import androidx.compose.runtime.MutableState
import app.tracking.events.AutozoneSelectCancel
import app.tracking.events.Tracker

class PlaceSelectorReset(
    private val navigator: Tracker,
    private val placeSelector: MutableState<ZoneSelectionState>
) : () -> Unit {
    override fun invoke() {
        navigator.trackEvent(AutozoneSelectCancel)
        placeSelector.value = ZoneSelectionState.IdleState()
    }
}
