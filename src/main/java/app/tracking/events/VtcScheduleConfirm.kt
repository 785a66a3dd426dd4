/*
 * Defines a tracking event with no parameters, named "vtc_schedule_confirm". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class VtcScheduleConfirm : Tracker.Event(name = "vtc_schedule_confirm") {
    companion object {
        val instance = VtcScheduleConfirm()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VtcScheduleConfirm) return false

        return true
    }

    override fun hashCode(): Int {
        return -555824506
    }

    /**
     * PlannerFilterConfirm shares this label.
     */
    override fun toString(): String {
        return "Confirm"
    }
}
