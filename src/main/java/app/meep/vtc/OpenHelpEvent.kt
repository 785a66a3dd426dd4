/*
 * A no-argument callback that reports VtcRtContact.VTC_RT_CONTACT to the tracker each time it
 * runs.
 */
package app.meep.vtc

import app.tracking.events.Tracker
import app.tracking.events.VtcRtContact

class OpenHelpEvent(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(VtcRtContact.VTC_RT_CONTACT)
    }
}
