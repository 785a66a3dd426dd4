/*
 * Sets the shared register dialog state back to NoneState on each call and holds no other state.
 */
package app.signup.phone

import androidx.compose.runtime.MutableState

internal class ClearStateLambda(
    private val state: MutableState<RegisterDialogState>,
) : () -> Unit {
    override fun invoke() {
        state.value = RegisterDialogState.NoneState
    }
}
