/*
 * Reports the Location tracking event to the tracker whenever the action is invoked.
 */
package app.meep.map

import app.tracking.events.Location
import app.tracking.events.Tracker

class DismissEventAction(private val eventSink: Tracker) : () -> Unit {
    override fun invoke() {
        eventSink.trackEvent(Location)
    }
}
