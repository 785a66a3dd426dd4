/*
 * Adapts a Tracker into an event callback that forwards each event to trackEvent.
 */
package app.signup.phone

import app.tracking.events.Tracker

class ActionDispatcher(
    private val receiver: Tracker,
) : (Tracker.Event) -> Unit {
    override fun invoke(action: Tracker.Event) {
        receiver.trackEvent(action)
    }
}
