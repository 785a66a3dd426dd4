/*
 * Extended event "tutorial_complete", with no section given here.
 */
package app.tracking.events

data object TutorialComplete: Tracker.ExtendedEvent("tutorial_complete")
