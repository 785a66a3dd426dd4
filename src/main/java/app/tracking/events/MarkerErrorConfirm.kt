/*
 * Event "marker_error_confirm". Its toString gives "ErrorConfirm" in place of the object name.
 */
package app.tracking.events

data object MarkerErrorConfirm: Tracker.Event("marker_error_confirm") {
    override fun toString() = "ErrorConfirm"
}
