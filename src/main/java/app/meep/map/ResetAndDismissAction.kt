package app.meep.map

import navgraph.MainUpReference
import androidx.compose.runtime.MutableState

class ResetAndDismissAction(
    private val onDismiss: MainUpReference,
    private val state: MutableState<TripCancellationState>,

) : () -> Unit {
    /**
     * State is cleared before navigating so the cancel dialog does not reappear on return.
     */
    override fun invoke() {
        state.value = TripCancellationState.NoneState
        onDismiss.invoke()
    }
}
