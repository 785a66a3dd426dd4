/*
 * Parameterless singleton event for the sign-up action on the trips screen.
 */
package app.tracking.events

data object LogInClick : Tracker.Event(name = "trips_signup")
