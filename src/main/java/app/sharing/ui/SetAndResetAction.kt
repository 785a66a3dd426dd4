/*
 * Confirm callback that resets the reserve state to Idle and then records MarkerErrorConfirm;
 * unlike ResetAndInvokeAction, it does not navigate.
 */
package app.sharing.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.MarkerErrorConfirm
import app.tracking.events.Tracker

internal class SetAndResetAction(
    private val sheet: Tracker,
    private val state: MutableState<ReserveApi>,
) : () -> Unit {
    override fun invoke() {
        state.value = ReserveApi.Idle
        sheet.trackEvent(MarkerErrorConfirm)
    }
}
