/*
 * Records the Email tracking event and does nothing else.
 */
package app.signin

import app.tracking.events.Tracker
import app.tracking.events.Email

class TrackEventAction(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(Email)
    }
}
