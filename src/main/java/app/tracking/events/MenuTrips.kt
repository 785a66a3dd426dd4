/*
 * Singleton event with a fixed key whose toString gives the short label "Trips".
 */
package app.tracking.events

data object MenuTrips : Tracker.Event("menu_trips") {
    override fun toString() = "Trips"
}
