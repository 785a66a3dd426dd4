/*
 * Simple event "sign_in_error", built from its name alone.
 */
package app.tracking.events

data object SignInError: Tracker.SimpleEvent("sign_in_error")
