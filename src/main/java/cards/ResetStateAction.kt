/*
 * Callable that sets the shared alert state back to None.
 */
package cards

import androidx.compose.runtime.MutableState

class ResetStateAction(
    val state: MutableState<AlertState>,
) : () -> Unit {
    override fun invoke() {
        state.value = AlertState.None
    }
}
