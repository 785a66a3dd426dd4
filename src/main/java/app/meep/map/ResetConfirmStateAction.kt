/*
 * Invoking this action resets the cancellation state to None.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

class ResetConfirmStateAction(private val state: MutableState<TripCancellationState>) : () -> Unit {
    override fun invoke() {
        state.value = TripCancellationState.None
    }
}
