/*
 * Defines a stateless Tracker.Event with a fixed name; instances are interchangeable under equals
 * and hashCode.
 */
package app.tracking.events

class LocationPermissionDeniedSettings : Tracker.Event("location_permission_denied_settings") {

    companion object {
        val instance = LocationPermissionDeniedSettings()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationPermissionDeniedSettings) return false

        return true
    }

    override fun hashCode(): Int {
        return -564038533
    }

    /**
     * Drops the LocationPermission prefix from the class name in its printed form.
     */
    override fun toString(): String {
        return "DeniedSettings"
    }

}
