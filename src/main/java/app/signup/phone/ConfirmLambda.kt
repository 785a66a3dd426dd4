/*
 * Confirms a CancelDialog by first resetting the shared dialog state to NoneState, so a callback
 * sees no open dialog. It then calls onConfirm when the dialog came from a back click and
 * onDismiss otherwise.
 */
package app.signup.phone

import androidx.compose.runtime.MutableState

internal class ConfirmLambda(
    private val data: RegisterDialogState.CancelDialog,
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val state: MutableState<RegisterDialogState>,
) : () -> Unit {
    override fun invoke() {
        state.value = RegisterDialogState.NoneState
        if (data.isBackClick) {
            onConfirm()
        } else {
            onDismiss()
        }
    }
}
