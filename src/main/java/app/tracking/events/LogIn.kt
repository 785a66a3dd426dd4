/*
 * Singleton Tracker.ExtendedEvent that sets only a name, leaving its other fields at their
 * defaults.
 */
package app.tracking.events

data object LogIn : Tracker.ExtendedEvent(name = "src_free_travel_no_lottery_login")
