/*
 * Event "location_permission_denied". Its toString gives "Denied" in place of the object name.
 */
package app.tracking.events

data object LocationPermissionDenied: Tracker.Event("location_permission_denied") {
    override fun toString() = "Denied"
}
