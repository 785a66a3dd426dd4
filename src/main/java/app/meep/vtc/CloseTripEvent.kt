/*
 * A no-argument callback that sends the VtcCancelDialogDeny event to the tracker each time it
 * runs.
 */
package app.meep.vtc

import app.tracking.events.Tracker
import app.tracking.events.VtcCancelDialogDeny

class CloseTripEvent(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(VtcCancelDialogDeny.instance)
    }
}
