/*
 * Runs the stored cancelCallback first, then sets showState to false so the dialog closes.
 */
package app.lottery.ui

import androidx.compose.runtime.MutableState

class DismissDialogAction(val cancelCallback: (() -> Unit), val showState: MutableState<Boolean>) :
    (() -> Unit) {
    override fun invoke() {
        cancelCallback.invoke()
        showState.value = false
    }

}
