/*
 * Acts as a no-argument callback that records a log-out cancel event, then hides the dialog by
 * clearing its visibility flag.
 */
package app.zone.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.LogOutCancelAction
import app.tracking.events.Tracker

class DismissDialogLambda(
    private val navigator: Tracker,
    private val isDialogVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        navigator.trackEvent(LogOutCancelAction)
        isDialogVisible.value = false
    }
}
