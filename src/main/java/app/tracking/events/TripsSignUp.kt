/*
 * Extended singleton event with no parameters. It keeps the default data object toString.
 */
package app.tracking.events

data object TripsSignUp : Tracker.ExtendedEvent(
    name = "trips_signup",
)
