/*
 * Defines a tracking event with no parameters, named "planner_filter_dismiss". All instances are
 * equal and share one fixed hash code.
 */
package app.tracking.events

class PlannerFilterDismiss : Tracker.Event(name = "planner_filter_dismiss") {
    companion object {
        val instance = PlannerFilterDismiss()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlannerFilterDismiss) return false

        return true
    }

    override fun hashCode(): Int {
        return 1877281972
    }

    /**
     * The label drops the PlannerFilter prefix.
     */
    override fun toString(): String {
        return "Dismiss"
    }
}
