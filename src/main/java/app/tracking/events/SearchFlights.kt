package app.tracking.events

data class SearchFlights(val flights: Boolean) : ExtendedEvent(
    eventName = "src_door2gate_oview_finddes",
    params = arrayOf(
        EventParameter("flights", flights.toString())
    )
)
