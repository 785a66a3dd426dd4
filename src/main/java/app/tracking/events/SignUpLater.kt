/*
 * Parameterless singleton event for choosing to sign up later in the walkthrough.
 */
package app.tracking.events

data object SignUpLater : Tracker.Event(name = "walkthrough_signup_later")
