/*
 * Sets the cancellation state to None before running the callback, so the callback sees it
 * cleared.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

internal class ClearStateThenInvoke(
    val onComplete: () -> Unit,
    val state: MutableState<TripCancellationState>
) : () -> Unit {
    override fun invoke() {
        state.value = TripCancellationState.None
        onComplete()
    }
}
