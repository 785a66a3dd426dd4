/*
 * Singleton tracking event without parameters; its equals accepts only itself, and its constant
 * hash stays stable across calls.
 */
package app.tracking.events

object FlightSearchEmptyEvent : Tracker.Event(
    name = "btn_door2gate_oview_find_nodestfind",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightSearchEmptyEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return 907119311
    }

    override fun toString(): String {
        return "FlightSearchEmpty"
    }
}
