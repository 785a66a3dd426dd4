package mainscreen

/**
 * One-off events of the main screen's view model.
 */
sealed interface MainEvent {
    /** The session is gone: the main screen goes back to home. */
    data object Navigate : MainEvent
}
