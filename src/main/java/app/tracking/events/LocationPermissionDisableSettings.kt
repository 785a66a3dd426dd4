/*
 * Defines a stateless Tracker.Event with a fixed name; instances are interchangeable under equals
 * and hashCode.
 */
package app.tracking.events

class LocationPermissionDisableSettings : Tracker.Event("location_permission_disable_settings") {

    companion object {
        val instance = LocationPermissionDisableSettings()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationPermissionDisableSettings) return false

        return true
    }

    override fun hashCode(): Int {
        return -906384594
    }

    /**
     * Drops the LocationPermission prefix from the class name in its printed form.
     */
    override fun toString(): String {
        return "DisableSettings"
    }

}
