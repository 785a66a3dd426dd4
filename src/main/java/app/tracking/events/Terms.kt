/*
 * Parameterless Tracker.Event singleton under the profile terms event name.
 */
package app.tracking.events

data object Terms : Tracker.Event(name = "profile_terms")
