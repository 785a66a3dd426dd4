/*
 * Parameterless singleton event for the back click in the shuttle walkthrough.
 */
package app.tracking.events

data object WalkthroughBackClick : Tracker.Event(name = "shuttle_walkthrough_back")
