/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object MarkerCollapse : Tracker.Event(
    name = "marker_collapse"
) {
    override fun toString(): String = "Collapse"
}
