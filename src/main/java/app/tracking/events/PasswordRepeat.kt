/*
 * Singleton event for the repeated password field during sign-up data entry.
 */
package app.tracking.events

data object PasswordRepeat : Tracker.Event(name = "sign_up_data_pass_repeat")
