/*
 * Tracking event for a chosen origin location, sending the location name under the "name"
 * parameter; two events are equal when their names match.
 */
package app.tracking.events

class BookFromLocationEvent(
    val locationName: String,
) : Tracker.Event(
    name = "shuttle_book_from_location",
    parameters = arrayOf(
        Tracker.EventParameter(
            name = "name",
            value = locationName,
        ),
    ),
) {
    /**
     * Equality ignores superclass state and compares only locationName, matching what hashCode
     * uses.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookFromLocationEvent) return false
        if (locationName != other.locationName) return false
        return true
    }

    override fun hashCode(): Int {
        return locationName.hashCode()
    }

    override fun toString(): String {
        return "BookFromLocation(name=$locationName)"
    }
}
