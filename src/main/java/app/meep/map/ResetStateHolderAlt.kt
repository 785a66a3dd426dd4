/*
 * Behaves like ResetStateHolder: each invocation writes None into the given cancellation state
 * holder.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

internal class ResetStateHolderAlt(
    private val stateHolder: MutableState<TripCancellationState>
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = TripCancellationState.None
    }
}
