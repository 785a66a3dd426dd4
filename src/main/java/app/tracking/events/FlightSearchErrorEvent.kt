/*
 * Parameterless singleton tracking event; because only one instance exists, equals is identity and
 * hashCode returns a fixed constant.
 */
package app.tracking.events

object FlightSearchErrorEvent : Tracker.Event(
    name = "btn_door2gate_oview_find_numerragain",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightSearchErrorEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 907270026
    }

    override fun toString(): String {
        return "FlightSearchError"
    }
}
