/*
 * A parameterless analytics event; toString drops the PlannerFilter prefix and prints Reset.
 */
package app.tracking.events

data object PlannerFilterReset : TrackerEvents.AnalyticsEvent(
    name = "planner_filter_reset",
) {
    override fun toString() = "Reset"
}
