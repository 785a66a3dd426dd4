/*
 * Tracks the mode's event when mode and its event are non-null. It then sets the dialog state to
 * CancelDialog with isBackClick false, so ConfirmLambda later calls onDismiss rather than
 * onConfirm.
 */
package app.signup.phone

import androidx.compose.runtime.MutableState
import app.tracking.events.Tracker

internal class ResetStateLambda(
    private val mode: SignUpMode?,
    private val eventSink: Tracker,
    private val resultState: MutableState<RegisterDialogState>,
) : () -> Unit {
    override fun invoke() {
        mode?.event?.let { event ->
            eventSink.trackEvent(event)
        }
        resultState.value = RegisterDialogState.CancelDialog(isBackClick = false)
    }
}
