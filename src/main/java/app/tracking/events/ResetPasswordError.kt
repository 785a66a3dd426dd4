/*
 * Simple event "reset_pass_new_error", built from its name alone.
 */
package app.tracking.events

data object ResetPasswordError: Tracker.SimpleEvent("reset_pass_new_error")
