/*
 * Closes the stop picker and restores the search text to the chosen pickup stop's name, falling
 * back to empty when none is set.
 */
package app.shuttle.form

import androidx.compose.runtime.MutableState
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

private class StopNameUpdater(
    private val state: BookingUiState,
    private val pickerFocus: MutableState<SearchFocus?>,
    private val query: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        pickerFocus.value = SearchFocus.None
        query.value = state.pickUpStop?.name ?: ""
    }
}
