/*
 * Extended singleton event with no parameters. It keeps the default data object toString.
 */
package app.tracking.events

data object TutorialBegin : Tracker.ExtendedEvent(
    name = "tutorial_begin"
)
