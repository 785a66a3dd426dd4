package app.tracking.events

import app.state.MapState2

/**
 * Screen event for the trips list when loading fails.
 */
data object TripsError : MapState2.ScreenEvent("trips_error")
