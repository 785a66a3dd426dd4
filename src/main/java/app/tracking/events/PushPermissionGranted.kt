/*
 * Tracker event named "push_permission_granted" with no parameters; any two instances are equal
 * and share one fixed hash code, which lets the companion instance be reused.
 */
package app.tracking.events

public class PushPermissionGranted : Tracker.Event(name = "push_permission_granted") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PushPermissionGranted
    }

    override fun hashCode(): Int = -1406860498

    override fun toString(): String = "Granted"

    public companion object {
        public val instance: PushPermissionGranted = PushPermissionGranted()
    }
}
