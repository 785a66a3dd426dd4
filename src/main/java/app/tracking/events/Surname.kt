/*
 * Parameterless Tracker.Event singleton under the profile surname event name.
 */
package app.tracking.events

data object Surname : Tracker.Event(name = "profile_surname")
