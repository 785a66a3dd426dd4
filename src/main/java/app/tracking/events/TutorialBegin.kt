package app.tracking.events

/**
 * Without an override, the data object's toString prints TutorialBegin.
 */
data object TutorialBegin : ExtendedEvent(
    eventName = "tutorial_begin"
)
