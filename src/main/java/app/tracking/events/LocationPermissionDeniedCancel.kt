/*
 * Event "location_permission_denied_cancel". Its toString gives "DeniedCancel" in place of the
 * object name.
 */
package app.tracking.events

data object LocationPermissionDeniedCancel: Tracker.Event("location_permission_denied_cancel") {
    override fun toString() = "DeniedCancel"
}
