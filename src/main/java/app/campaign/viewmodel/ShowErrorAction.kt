/*
 * Records SelectZoneInitEvent through trackMarker each time the action is invoked.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.SelectZoneInitEvent

class ShowErrorAction(val events: Tracker) : () -> Unit {
    override fun invoke() {
        events.trackMarker(SelectZoneInitEvent)
    }
}
