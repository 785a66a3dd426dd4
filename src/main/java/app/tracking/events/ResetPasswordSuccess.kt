/*
 * Simple event "reset_pass_new_ok", built from its name alone.
 */
package app.tracking.events

data object ResetPasswordSuccess: Tracker.SimpleEvent("reset_pass_new_ok")
