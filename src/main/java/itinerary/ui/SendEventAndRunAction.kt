/*
 * Pairs login tracking with profile navigation.
 */
package itinerary.ui

import app.search.flow.NavigateProfileAction
import app.tracking.events.PlannerDetailLogin
import app.tracking.events.Tracker

/** Tracks the login event, then runs [callback]. */
class SendEventAndRunAction(
    private val dispatcher: Tracker,
    private val callback: NavigateProfileAction
) : () -> Unit {
    override fun invoke() {
        // Tracking runs first, so the event is recorded even if the callback throws.
        dispatcher.trackEvent(PlannerDetailLogin.instance)
        callback()
    }
}
