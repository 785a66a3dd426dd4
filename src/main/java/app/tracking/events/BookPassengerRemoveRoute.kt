/*
 * Analytics event shuttle_book_passenger_remove that passes the passenger type through
 * EventParameters.create and sends count as a decimal string.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

data class BookPassengerRemoveRoute(val passengerType: String, val count: Int) : AnalyticsEvent(
    "shuttle_book_passenger_remove",
    EventParameters.create(
        passengerType,
        "passengerType",
        "passenger_type",
        passengerType,
    ),
    EventParam("count", count.toString())
) {
    /**
     * The log name drops the Route suffix that the data class default would show.
     */
    override fun toString(): String = "BookPassengerRemove(passengerType=$passengerType, count=$count)"
}
