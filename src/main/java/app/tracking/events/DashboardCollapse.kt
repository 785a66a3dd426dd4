/*
 * Event "dashboard_collapse". Its toString gives "Collapse" in place of the data object's name.
 */
package app.tracking.events

data object DashboardCollapse: Tracker.Event("dashboard_collapse") {
    override fun toString() = "Collapse"
}
