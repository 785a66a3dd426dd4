/*
 * Tracks the shuttle completed-secondary click as a parameterless Tracker.Event singleton.
 */
package app.tracking.events

data object CompletedSecondaryClick : Tracker.Event(name = "shuttle_completed_secondary")
