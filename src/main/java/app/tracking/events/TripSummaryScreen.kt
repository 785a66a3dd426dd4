package app.tracking.events

/** The finished trip's summary screen (its screen time; written from app/tripplan/ui's caller). */
data object TripSummaryScreen : Tracker.ExtendedEvent(name = "bookings_sc_tripsummary")
