package app.tracking.events


/**
 * Screen event for the trips list when loading fails.
 */
data object TripsError : MapState2.ScreenEvent("trips_error")
