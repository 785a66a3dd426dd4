/*
 * Runs showCallback first, then sets showState to true so the dialog appears.
 */
package app.lottery.ui

import androidx.compose.runtime.MutableState

class ShowDialogAction(val showCallback: (() -> Unit), val showState: MutableState<Boolean>) :
    (() -> Unit) {
    override fun invoke() {
        showCallback.invoke()
        showState.value = true
    }
}
