/*
 * Defines a tracking event with no parameters, named "od_date". All instances are equal and hash
 * alike.
 */
package app.tracking.events

class OdDate : Tracker.Event(name = "od_date") {
    companion object {
        val instance = OdDate()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OdDate) return false

        return true
    }

    override fun hashCode(): Int {
        return 243174599
    }

    /**
     * VtcScheduleDate shares this label.
     */
    override fun toString(): String {
        return "Date"
    }
}
