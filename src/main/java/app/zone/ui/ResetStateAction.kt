/*
 * Records the Zone tracking event with the tracker and does nothing else.
 */
package app.zone.ui

import app.tracking.events.Tracker
import app.tracking.events.Zone

class ResetStateAction(
    private val stateHolder: Tracker,
) : () -> Unit {
    override fun invoke() {
        stateHolder.trackEvent(Zone)
    }
}
