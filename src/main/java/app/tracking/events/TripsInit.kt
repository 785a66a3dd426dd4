package app.tracking.events

import app.state.MapState2

/**
 * The screen event also names a separate timing event, trips_time.
 */
data object TripsInit : MapState2.ScreenEvent(name = "trips_init", timeEventName = "trips_time") {
    /**
     * Logs as plain Trips.
     */
    override fun toString() = "Trips"
}
