/*
 * Records the sponsor menu tracking event with the tracker and does nothing else.
 */
package app.zone.ui

import app.tracking.events.MenuSponsorEvent
import app.tracking.events.Tracker

class DismissAction(
    private val stateHolder: Tracker,
) : () -> Unit {
    override fun invoke() {
        stateHolder.trackEvent(MenuSponsorEvent)
    }
}
