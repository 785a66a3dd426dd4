/*
 * Tracking event for a departure date-time choice, with equality and hashing based only on its
 * timestamp.
 */
package app.tracking.events

/**
 * The timestamp becomes the "date_selected" value as its decimal text, so 1234 is sent as "1234".
 */
class BookDepartureDateTimeEvent(
    val timestamp: Long,
) : Tracker.Event(
    name = "shuttle_book_departure_date_time",
    parameters = arrayOf(
        Tracker.EventParameter(
            name = "date_selected", value = timestamp.toString(),
        ),
    ),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookDepartureDateTimeEvent) return false
        return timestamp == other.timestamp
    }

    override fun hashCode(): Int {
        return timestamp.hashCode()
    }

    override fun toString(): String {
        return "BookDepartureDateTime(timestamp=$timestamp)"
    }
}
