/*
 * Parameterless singleton event for the try-again action after a trips error.
 */
package app.tracking.events

data object TryAgainClick : Tracker.Event(name = "trips_error_try_again")
