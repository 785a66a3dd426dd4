/*
 * Defines a tracking event with no parameters, named "vtc_schedule_departure". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class VtcScheduleDeparture : Tracker.Event(name = "vtc_schedule_departure") {
    companion object {
        val instance = VtcScheduleDeparture()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VtcScheduleDeparture) return false

        return true
    }

    override fun hashCode(): Int {
        return -1986849990
    }

    /**
     * The label drops the VtcSchedule prefix.
     */
    override fun toString(): String {
        return "Departure"
    }
}
