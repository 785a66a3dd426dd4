/*
 * Defines a tracking event with no parameters, named "vtc_schedule_date". All instances are equal
 * and share one fixed hash code.
 */
package app.tracking.events

class VtcScheduleDate : Tracker.Event(name = "vtc_schedule_date") {
    companion object {
        val instance = VtcScheduleDate()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VtcScheduleDate) return false

        return true
    }

    override fun hashCode(): Int {
        return 1123226024
    }

    /**
     * OdDate shares this label.
     */
    override fun toString(): String {
        return "Date"
    }
}
