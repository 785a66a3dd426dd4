/*
 * On close, records the close event for the current search route, skipping only the searching
 * route. Then it runs the reset callback.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.Tracker
import app.tracking.events.VtcCompanyClose
import app.tracking.events.VtcSearchClose
import app.tracking.events.VtcVehicleClose
import app.transit.routedetail.ResetRef

internal class DispatchStateEventLambda(
    private val eventSink: Tracker,
    private val callback: ResetRef,
    private val stateHolder: MutableState<SearchRoute>
) : () -> Unit {
    override fun invoke() {
        when (stateHolder.value) {
            is SearchRoute.InitRoute -> eventSink.trackEvent(VtcSearchClose)
            is SearchRoute.SearchingRoute -> Unit
            is SearchRoute.SelectOperatorRoute -> eventSink.trackEvent(VtcCompanyClose)
            is SearchRoute.SelectVehicleRoute -> eventSink.trackEvent(VtcVehicleClose.instance)
        }
        // Runs for all routes and only after tracking, so the event is taken from the route as it
        // stood before the reset.
        callback()
    }
}
