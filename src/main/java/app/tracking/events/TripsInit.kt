/*
 * Defines a screen event with name trips_init and section trips_time, whose string form is just
 * Trips.
 */
package app.tracking.events


data object TripsInit : TrackerEvents.ScreenEvent(name = "trips_init", section = "trips_time") {
    override fun toString() = "Trips"
}
