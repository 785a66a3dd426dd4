/*
 * Passes updater a copy of the booking state captured at construction, with isLoading set to the
 * given Boolean.
 */
package app.shuttle.form

import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

class SetFlagLambda(private val updater: (BookingUiState) -> Unit, private val state: BookingUiState): (Boolean) -> Unit {
     override fun invoke(boolean: Boolean) {
        updater(state.copy(isLoading = (boolean)))
    }
}
