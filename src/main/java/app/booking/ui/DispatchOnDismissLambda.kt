/*
 * On dismiss, records the back event for the current search route: company selection or vehicle
 * selection, and nothing for the init or searching routes. Then it runs the back-press callback.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.Tracker
import app.tracking.events.VtcCompanyBack
import app.tracking.events.VtcVehicleBack

internal class DispatchOnDismissLambda(
    private val eventSink: Tracker,
    private val callback: BackPressHandler,
    private val stateHolder: MutableState<SearchRoute>
) : () -> Unit {
    override fun invoke() {
        when (stateHolder.value) {
            is SearchRoute.InitRoute, is SearchRoute.SearchingRoute -> Unit
            is SearchRoute.SelectOperatorRoute -> eventSink.trackEvent(VtcCompanyBack)
            is SearchRoute.SelectVehicleRoute -> eventSink.trackEvent(VtcVehicleBack)
        }
        // Runs after tracking for every route, so the event reflects the route as it was before
        // going back.
        callback()
    }
}
