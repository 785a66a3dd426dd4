/*
 * Callable that opens the cancel confirmation dialog through the shared dialog state.
 */
package app.ondemand

import androidx.compose.runtime.MutableState

class ConfirmCancelAction(
    private val state: MutableState<CancelDialogState>
) : () -> Unit {
    override fun invoke() {
        state.value = CancelDialogState.Cancel
    }
}
