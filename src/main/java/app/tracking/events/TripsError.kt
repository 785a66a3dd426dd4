/*
 * Defines a singleton screen event that passes trips_error as its only constructor argument.
 */
package app.tracking.events


data object TripsError : TrackerEvents.ScreenEvent("trips_error")
