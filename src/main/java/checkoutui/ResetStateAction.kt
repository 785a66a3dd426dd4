/*
 * Callable that resets the shared reserve outcome to None when invoked.
 */
package checkoutui

import androidx.compose.runtime.MutableState

class ResetStateAction(
    private val state: MutableState<ReserveOutcome>,
) : () -> Unit {

    override fun invoke() {
        state.value = ReserveOutcome.None
    }
}
