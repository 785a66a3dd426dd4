/*
 * Runs the stored dismissCallback first, then sets showState to false so the dialog is hidden.
 */
package app.lottery.ui

import androidx.compose.runtime.MutableState

class CancelDialogAction(val dismissCallback: (() -> Unit), val showState: MutableState<Boolean>) :
    (() -> Unit) {
    override fun invoke() {
        dismissCallback.invoke()
        showState.value = false
    }

}
