/*
 * Singleton event for the sign-up data password field, with no parameters.
 */
package app.tracking.events

data object Password : Tracker.Event(name = "sign_up_data_pass")
