/*
 * Callable that opens the disclaimer dialog, replacing any other dialog in the shared state.
 */
package app.ondemand

import androidx.compose.runtime.MutableState

class ShowDisclaimerAction(
    private val state: MutableState<CancelDialogState>
) : () -> Unit {
    override fun invoke() {
        state.value = CancelDialogState.Disclaimer
    }
}
