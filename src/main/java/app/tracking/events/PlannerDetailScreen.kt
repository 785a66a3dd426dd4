/*
 * Extended event that passes both a key and a section, and prints as "Screen".
 */
package app.tracking.events

data object PlannerDetailScreen : Tracker.ExtendedEvent(
    "planner_detail_init",
    section = "planner_detail_time"
) {
    override fun toString() = "Screen"
}
