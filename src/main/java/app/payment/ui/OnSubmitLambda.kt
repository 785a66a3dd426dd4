/*
 * Submits the entered code and then calls the done callback, but only once the code state reports
 * it complete; otherwise a click does nothing.
 */
package app.payment.ui

import androidx.compose.runtime.MutableState
import app.confirmcode.CodeState

class OnSubmitLambda(
    private val onPhoneSelected: (String) -> Unit,
    private val onDone: () -> Unit,
    private val phoneState: MutableState<CodeState>
) : () -> Unit {
    override fun invoke() {
        if (phoneState.value.isComplete) {
            val code = phoneState.value.code
            onPhoneSelected(code)
            onDone()
        }
    }
}
