/*
 * Records a StopSelect event carrying the stop's id, then passes the stop and its index on to
 * onStopSelected.
 */
package app.transit.routedetail

import app.meep.domain.models.stop.Stop
import app.routedetail.StopSelectedAction
import app.tracking.events.StopSelect
import app.tracking.events.Tracker

class StopSelectHandler(
    private val eventSink: Tracker,
    private val onStopSelected: StopSelectedAction,
) : (Stop, Int) -> Unit {
    override fun invoke(stop: Stop, stopIndex: Int) {
        eventSink.trackEvent(StopSelect(stop.id))
        onStopSelected(stop, stopIndex)
    }
}
