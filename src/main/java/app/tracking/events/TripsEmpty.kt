package app.tracking.events


/**
 * Screen event for the trips list when it has no trips.
 */
data object TripsEmpty : MapState2.ScreenEvent("trips_empty")
