/*
 * Cancel callback that resets the reserve state to Idle, replacing any error state, and then
 * records the ErrorCancel event.
 */
package app.sharing.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.ErrorCancel
import app.tracking.events.Tracker

internal class ResetAndSetAction(
    private val sheet: Tracker,
    private val state: MutableState<ReserveApi>,
) : () -> Unit {
    override fun invoke() {
        state.value = ReserveApi.Idle
        sheet.trackEvent(ErrorCancel)
    }
}
