/*
 * Event "dashboard_expand". Its toString gives "Expand" in place of the object name.
 */
package app.tracking.events

data object DashboardExpand: Tracker.Event("dashboard_expand") {
    override fun toString() = "Expand"
}
