/*
 * No-argument callback that reports the map-my-location event through the given tracker each time
 * it runs.
 */
package app.campaign.viewmodel

import app.tracking.events.MapMyLocation
import app.tracking.events.Tracker

class DismissAction(private val tracker: Tracker) : () -> Unit {
    override fun invoke() {
        trackMapMyLocation(tracker)
    }
    private fun trackMapMyLocation(tracker: Tracker) {
        tracker.trackEvent(MapMyLocation)
    }
}
