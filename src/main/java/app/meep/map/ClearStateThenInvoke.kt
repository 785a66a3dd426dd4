package app.meep.map

import androidx.compose.runtime.MutableState
import navgraph.MainUpReference

internal class ClearStateThenInvoke(
    val onComplete: MainUpReference,
    val state: MutableState<TripCancellationState>
) : () -> Unit {
    /**
     * State is cleared before onComplete runs, so the callback sees None.
     */
    override fun invoke() {
        state.value = TripCancellationState.None
        onComplete()
    }
}
