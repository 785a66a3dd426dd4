/*
 * Defines a tracking event named "planner_filter_mode_select" that sends value under the parameter
 * key "value". Equality and hash code use only value, so equal strings give equal events.
 */
package app.tracking.events

class PlannerFilterModeSelect(
    val value: String
) : Tracker.Event(
    name = "planner_filter_mode_select",
    parameters = arrayOf(Tracker.EventParameter("value", value))
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PlannerFilterModeSelect) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "ModeSelect(value=$value)"
    }
}
