/*
 * Search handler that turns the current flight number text into a FlightNumberReference and hands
 * it to searchFlightNumber.
 */
package app.flight.search

import androidx.compose.runtime.MutableState
import app.meep.domain.models.airport.FlightNumberReference
import app.meep.domain.models.airport.asFlightNumberReference

class FlightNumberSearchNowAction(
    private val searchFlightNumber: (FlightNumberReference) -> Unit,
    private val flightNumber: MutableState<String>
): () -> Unit {
    override fun invoke() {
        // No blank check is made here, unlike KeyboardDoneAction, so empty text is converted and
        // searched too.
        searchFlightNumber.invoke(flightNumber.value.asFlightNumberReference())
    }
}
