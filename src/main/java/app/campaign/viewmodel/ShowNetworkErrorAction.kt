/*
 * Records MarkerNeedMoreZoomEvent through trackMarker each time the action is invoked.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.MarkerNeedMoreZoomEvent

class ShowNetworkErrorAction(val events: Tracker) : () -> Unit {
    override fun invoke() {
        events.trackMarker(MarkerNeedMoreZoomEvent)
    }
}
