/*
 * Defines a tracking event with no parameters, named "planner_filter_confirm". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class PlannerFilterConfirm : Tracker.Event(name = "planner_filter_confirm") {
    companion object {
        val instance = PlannerFilterConfirm()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlannerFilterConfirm) return false

        return true
    }

    override fun hashCode(): Int {
        return 1156727018
    }

    /**
     * VtcScheduleConfirm uses this same label.
     */
    override fun toString(): String {
        return "Confirm"
    }
}
