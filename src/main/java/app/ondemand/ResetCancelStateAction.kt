/*
 * Callable that closes whichever cancel dialog is open by setting state to None.
 */
package app.ondemand

import androidx.compose.runtime.MutableState

class ResetCancelStateAction(
    private val dialogState: MutableState<CancelDialogState>
) : () -> Unit {
    override fun invoke() {
        dialogState.value = CancelDialogState.None
    }
}
