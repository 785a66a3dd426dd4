/*
 * Text-change handler for the flight number field that stores each input after
 * TextUtils2.filterLetters and clears any error shown.
 */
package app.flight.search

import androidx.compose.runtime.MutableState
import util.text.TextUtils2

class FlightNumberInputChangeAction(
    private val state: DoorToGateState,
    private val clearError: () -> Unit,
    private val flightNumber: MutableState<String>
): (String) -> Unit {
    override fun invoke(p1: String) {
        val updatedInput = TextUtils2.filterLetters(p1)
        flightNumber.value = updatedInput
        // clearError runs only while an error is set in state.
        if (state.error != null) {
            clearError()
        }
    }
}
