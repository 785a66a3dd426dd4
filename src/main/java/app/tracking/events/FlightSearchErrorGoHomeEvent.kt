/*
 * Singleton tracking event with a name only; it equals nothing but itself, and its hash is a
 * hard-coded constant.
 */
package app.tracking.events

object FlightSearchErrorGoHomeEvent : Tracker.Event(
    name = "btn_door2gate_oview_find_numerrgohome",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightSearchErrorGoHomeEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 2065249809
    }

    override fun toString(): String {
        return "FlightSearchErrorGoHome"
    }
}
