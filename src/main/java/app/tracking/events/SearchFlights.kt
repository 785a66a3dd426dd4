/*
 * Extended event that sends its flights flag as the text true or false.
 */
package app.tracking.events

data class SearchFlights(val flights: Boolean) : Tracker.ExtendedEvent(
    name = "src_door2gate_oview_finddes",
    parameters = arrayOf(
        Tracker.EventParameter("flights", flights.toString())
    )
)
