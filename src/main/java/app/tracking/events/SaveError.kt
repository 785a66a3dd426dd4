/*
 * Fixed-name Tracker.SimpleEvent singleton, unlike its neighbours, which extend Event or
 * ExtendedEvent.
 */
package app.tracking.events

data object SaveError : Tracker.SimpleEvent(name = "profile_pass_save_error")
