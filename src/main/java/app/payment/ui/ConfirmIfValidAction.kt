/*
 * A no-argument callback that submits the current code and then dismisses, but only when the code
 * state reports it is complete; otherwise it does nothing.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import app.confirmcode.CodeState

class ConfirmIfValidAction(
    private val codeState: MutableState<CodeState>,
    private val onDismiss: () -> Unit,
    private val onSubmit: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (codeState.value.isComplete) {
            onSubmit(codeState.value.code)
            onDismiss()
        }
    }
}
