/*
 * Defines a stateless Tracker.Event with a fixed name; instances are interchangeable under equals
 * and hashCode.
 */
package app.tracking.events

class LocationPermissionDisableCancel : Tracker.Event("location_permission_disable_cancel") {

    companion object {
        val instance = LocationPermissionDisableCancel()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationPermissionDisableCancel) return false

        return true
    }

    override fun hashCode(): Int {
        return 694641733
    }

    /**
     * Drops the LocationPermission prefix from the class name in its printed form.
     */
    override fun toString(): String {
        return "DisableCancel"
    }

}
