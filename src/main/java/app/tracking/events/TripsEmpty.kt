/*
 * Defines a singleton screen event that passes trips_empty as its only constructor argument.
 */
package app.tracking.events


data object TripsEmpty : TrackerEvents.ScreenEvent("trips_empty")
