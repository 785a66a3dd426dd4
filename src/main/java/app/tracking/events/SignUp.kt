/*
 * Walkthrough sign-up event declared as a parameterless Tracker.Event singleton.
 */
package app.tracking.events

data object SignUp : Tracker.Event(name = "walkthrough_signup")
