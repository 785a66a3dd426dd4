/*
 * Extended event that sets only its name and section keys, each to a fixed string.
 */
package app.tracking.events

data object TripDetail : Tracker.ExtendedEvent(
  name = "trip_init",
  section = "trip_time"
)
