/*
 * Singleton event planner_from, whose toString returns the short label From.
 */
package app.tracking.events

data object PlannerFrom : Tracker.Event("planner_from") {
    override fun toString(): String {
        return "From"
    }
}
