package app.signin

import app.tracking.events.Tracker
import app.tracking.events.Password2

/**
 * Records the Password2 tracking event and does nothing else.
 */
class TrackPasswordEventAction(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(Password2)
    }
}
