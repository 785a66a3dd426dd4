/*
 * Singleton event od_origin, whose toString returns the short label Origin.
 */
package app.tracking.events

data object OdOrigin : Tracker.Event("od_origin") {
    override fun toString(): String {
        return "Origin"
    }
}
