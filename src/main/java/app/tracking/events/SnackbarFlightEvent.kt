/*
 * Event banner_door2gate_oview_oknum that sends the flight number under the key flight_number,
 * unlike the flight_num key in the flight selection events.
 */
package app.tracking.events

data class SnackbarFlightEvent (val flightNumber: String) : Tracker.Event(
    "banner_door2gate_oview_oknum",
    arrayOf(Tracker.EventParameter("flight_number", flightNumber))
) {
    override fun toString(): String = "SnackbarFlight(flightNumber=$flightNumber)"
}
