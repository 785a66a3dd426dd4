package app.tracking.events

import app.state.MapState2

/**
 * Screen event for the trips list when it has no trips.
 */
data object TripsEmpty : MapState2.ScreenEvent("trips_empty")
