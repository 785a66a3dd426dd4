/*
 * Runs the given SendFeedbackEvent for tracking, then shows the dialog by setting the shared
 * visibility state to true.
 */
package app.meep.vtc

import androidx.compose.runtime.MutableState

class ShowDialogAction(private val action: SendFeedbackEvent, private val dialogVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        action()
        dialogVisible.value = true
    }
}
