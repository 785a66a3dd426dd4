/*
 * Records MarkerNoResults through the tracker's trackMarker on every invoke.
 */
package app.campaign.viewmodel

import app.tracking.events.Tracker
import app.tracking.events.MarkerNoResults

class ShowFailureAction(val events: Tracker) : () -> Unit {
    override fun invoke() {
        events.trackMarker(MarkerNoResults)
    }
}
