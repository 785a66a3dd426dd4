/*
 * Binds one stop row's info and its list index into a no-argument click that reports both to
 * onStopPicked.
 */
package app.transit.routedetail

import app.meep.domain.models.stop.StopRealtimeInfo

class StopRealtimeClick(private val onStopPicked: StopSelectHandler, private val stopInfo: StopRealtimeInfo, private val index: Int) : () -> Unit {
    override fun invoke() {
        onStopPicked(stopInfo.stop, index)
    }
}
