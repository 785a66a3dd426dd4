/*
 * Each invocation writes None into the shared trip cancellation state, whatever it held before.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

internal class ResetStateHolder(
    private val stateHolder: MutableState<TripCancellationState>
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = TripCancellationState.None
    }
}
