/*
 * Parameterless tracker event "location_permission_granted"; because any instance equals any other
 * and they share a constant hash code, the companion instance serves every use.
 */
package app.tracking.events

public class LocationPermissionGranted : Tracker.Event(name = "location_permission_granted") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LocationPermissionGranted
    }

    override fun hashCode(): Int = -1772717634

    override fun toString(): String = "Granted"

    public companion object {
        public val instance: LocationPermissionGranted = LocationPermissionGranted()
    }
}
