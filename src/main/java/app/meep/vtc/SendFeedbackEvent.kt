/*
 * A no-argument callback that sends the CancelTrip event to the tracker whenever it runs.
 */
package app.meep.vtc

import app.tracking.events.CancelTrip
import app.tracking.events.Tracker

class SendFeedbackEvent(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(CancelTrip.instance)
    }
}
