/*
 * Event "marker_expand". Its toString gives "Expand" in place of the object name.
 */
package app.tracking.events

data object MarkerExpand: Tracker.Event("marker_expand") {
    override fun toString() = "Expand"
}
