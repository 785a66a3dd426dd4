package app.lottery.ui

import app.tracking.events.TandCRoute
import app.tracking.events.Tracker

/**
 * Tracks a [TandCRoute] event for the opened [url].
 */
class OpenUrlAction(
    val dispatcher: Tracker,
) : (String) -> Unit {
    /**
     * Each call tracks a new event built from the given url, including an empty one.
     */
    override fun invoke(url: String) {
        val event = TandCRoute(url)
        dispatcher.trackEvent(event)
    }
}
