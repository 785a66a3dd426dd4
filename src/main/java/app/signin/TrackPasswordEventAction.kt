package app.signin

import app.tracking.events.Tracker
import app.tracking.events.SignInPassword

/**
 * Records the SignInPassword tracking event and does nothing else.
 */
class TrackPasswordEventAction(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(SignInPassword)
    }
}
