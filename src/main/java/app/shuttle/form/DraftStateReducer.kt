/*
 * Reducer that writes the given draft into selectedData when the state is a FormState or
 * CheckOutState, keeping their other fields; any other state comes back unchanged, so the draft is
 * not stored there.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

class DraftStateReducer(
    private val draft: BookingUiState
) : Function1<ShuttleFormState, ShuttleFormState> {
    public override operator fun invoke(currentState: ShuttleFormState): ShuttleFormState {
        return when (currentState) {
            is ShuttleFormState.FormState -> currentState.copy(
                selectedData = draft
            )
            is ShuttleFormState.CheckOutState -> currentState.copy(
                selectedData = draft
            )
            else -> currentState
        }
    }
}
