/*
 * Binds one flight to a selector, callable as a no-argument click handler.
 */
package airport

import app.meep.domain.models.airport.Flight
import app.airport.ui.FlightListSelector

class FlightClickAction(
    val callback: FlightListSelector,
    val flight: Flight
) : () -> Unit {
    override fun invoke() {
        callback.invoke(flight)
    }
}
