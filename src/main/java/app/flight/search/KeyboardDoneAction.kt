/*
 * IME Done handler for the flight number field. It submits the current text when it is not blank,
 * then clears focus in every case.
 */
package app.flight.search

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.meep.domain.models.airport.FlightNumberReference
import app.meep.domain.models.airport.asFlightNumberReference
import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardDoneAction(
    private val submitFlightNumber: (FlightNumberReference) -> Unit,
    private val keyboardController: FocusManager,
    private val flightNumber: MutableState<String>
): (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Empty or whitespace-only text is not submitted, but focus is still cleared below.
        if(flightNumber.value.isNotBlank())
            submitFlightNumber(flightNumber.value.asFlightNumberReference())
        // Passing false does not force focus release, so a focused element that refuses release
        // keeps focus.
        keyboardController.clearFocus(false)
    }
}
