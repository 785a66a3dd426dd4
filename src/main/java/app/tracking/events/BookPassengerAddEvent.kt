/*
 * Tracking event for adding passengers, sending the passenger type and the count as two text
 * parameters, with equality and hashing over both fields.
 */
package app.tracking.events

class BookPassengerAddEvent(
    val passengerType: String,
    val count: Int,
) : Tracker.Event(
    name = "shuttle_book_passenger_add",
    parameters = arrayOf(
        Tracker.EventParameter("passenger_type", passengerType),
        Tracker.EventParameter(name = "count", value = count.toString()),
    ),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookPassengerAddEvent) return false
        if (passengerType != other.passengerType) return false
        if (count != other.count) return false
        return true
    }

    /**
     * Combines both fields with factor 31 in wrapping Int arithmetic: a type hash of 10 and a
     * count of 2 give 31*10+2 = 312.
     */
    override fun hashCode(): Int {
        var result = passengerType.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String {
        return "BookPassengerAdd(passengerType=$passengerType, count=$count)"
    }
}
