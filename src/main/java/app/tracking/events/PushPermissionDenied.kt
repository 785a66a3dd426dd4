/*
 * Data-free tracker event "push_permission_denied"; equals depends only on the type and hashCode
 * is constant, so all instances behave identically and the singleton suffices.
 */
package app.tracking.events

public class PushPermissionDenied : Tracker.Event(name = "push_permission_denied") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PushPermissionDenied
    }

    override fun hashCode(): Int = 1935316168

    override fun toString(): String = "Denied"

    public companion object {
        public val instance: PushPermissionDenied = PushPermissionDenied()
    }
}
