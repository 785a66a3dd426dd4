/*
 * Writes None into the cancellation state on each invocation; repeated calls leave it None.
 */
package app.meep.map

import androidx.compose.runtime.MutableState

internal class SetStateNone(
    val state: MutableState<TripCancellationState>
) : () -> Unit {
    override fun invoke() {
        state.value = TripCancellationState.None
    }
}
