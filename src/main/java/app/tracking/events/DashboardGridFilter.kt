/*
 * Event "dashboard_grid" that carries the chosen transport type as its only label.
 */
package app.tracking.events

data class DashboardGridFilter(
    val transportType: String
): Tracker.Event(
    name = "dashboard_grid",
    labels = listOf(transportType),
) {
    override fun toString() = "Filter(transportType=$transportType)"
}
