/*
 * Submit handler that converts the current flight number text into a FlightNumberReference and
 * passes it to the submit callback.
 */
package app.flight.search

import androidx.compose.runtime.MutableState
import app.meep.domain.models.airport.FlightNumberReference
import app.meep.domain.models.airport.asFlightNumberReference

class FlightNumberSearchAction(
    private val submitFlightNumber: (FlightNumberReference) -> Unit,
    private val flightNumber: MutableState<String>
): ()-> Unit {
    override fun invoke() {
        // The state is read at call time, so the latest typed text is used.
        submitFlightNumber.invoke(flightNumber.value.asFlightNumberReference())
    }
}
