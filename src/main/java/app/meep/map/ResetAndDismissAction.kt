/*
 * Clears the cancellation state to None before calling onDismiss, so the callback runs after the
 * reset.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

class ResetAndDismissAction(
    private val onDismiss: () -> Unit,
    private val state: MutableState<TripCancellationState>,

) : () -> Unit {
    override fun invoke() {
        state.value = TripCancellationState.None
        onDismiss.invoke()
    }
}
