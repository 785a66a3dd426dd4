/*
 * A no-argument callback that sends the VtcCancelDialogDismiss event to the tracker each time it
 * runs.
 */
package app.meep.vtc

import app.tracking.events.Tracker
import app.tracking.events.VtcCancelDialogDismiss

class ShowPricingEvent(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackEvent(VtcCancelDialogDismiss.instance)
    }
}
