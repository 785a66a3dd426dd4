/*
 * Records only the NO_ZONE_INIT marker through the tracker's trackMarker call and does nothing
 * else.
 */
package app.campaign.viewmodel

import app.tracking.events.OutOfZoneEvent
import app.tracking.events.Tracker

class TrackedHideAction(
    private val tracker: Tracker,
) : () -> Unit {
    override fun invoke() {
        tracker.trackMarker(OutOfZoneEvent.NO_ZONE_INIT)
    }
}
