/*
 * Singleton event od_my_location, whose toString returns the short label MyLocation.
 */
package app.tracking.events

data object MyLocation : Tracker.Event("od_my_location") {
    override fun toString(): String {
        return "MyLocation"
    }
}
