package app.meep.map

import state.MutableState2

class ResetSelectionStateAction(private val state: MutableState2<TripCancellationState>) : () -> Unit {
    override fun invoke() {
        // Returns the dialog state to NoneState.
        state.value = TripCancellationState.None
    }
}
