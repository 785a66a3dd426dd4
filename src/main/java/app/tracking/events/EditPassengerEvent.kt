/*
 * Singleton tracking event carrying only its name; equality is by identity, and hashCode is a
 * fixed number.
 */
package app.tracking.events

object EditPassengerEvent : Tracker.Event(
    name = "product_buy_passenger",
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditPassengerEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return -1784904670
    }

    override fun toString(): String {
        return "EditPassenger"
    }
}
