/*
 * Wraps a boolean setter so that each call first records a TelroVikToggle tracking event with the
 * new value, then forwards that same value.
 */
package app.transit.routedetail

import app.routedetail.BooleanStateSetter
import app.tracking.events.TelroVikToggle
import app.tracking.events.Tracker

class BooleanCallback(
    private val eventSink: Tracker,
    private val onVisibilityChanged: BooleanStateSetter,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        eventSink.trackEvent(TelroVikToggle(isVisible))
        onVisibilityChanged(isVisible)
    }
}
