/*
 * A no-argument callback that records the CancelTripDialogEvent marker through trackMarker, not
 * trackEvent.
 */
package app.meep.vtc

import app.tracking.events.CancelTripDialogEvent
import app.tracking.events.Tracker

class OpenSettingsEvent(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        tracker.trackMarker(CancelTripDialogEvent)
    }
}
