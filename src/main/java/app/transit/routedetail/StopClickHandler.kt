/*
 * Logs MarkerStopDetails and then passes the clicked stop to onStopClicked, so tracking always
 * happens before the callback runs.
 */
package app.transit.routedetail

import app.meep.domain.models.stop.Stop
import app.routedetail.StopPushAction
import app.tracking.events.MarkerStopDetails
import app.tracking.events.Tracker

class StopClickHandler(
    private val eventSink: Tracker,
    private val onStopClicked: StopPushAction,
) : (Stop) -> Unit {
    override fun invoke(stop: Stop) {
        eventSink.trackEvent(MarkerStopDetails)
        onStopClicked(stop)
    }
}
