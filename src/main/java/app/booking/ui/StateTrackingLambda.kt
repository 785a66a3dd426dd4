/*
 * A back handler that tracks a back event matching the current search step in inputTransform, then
 * calls onBack. Initial, operator-selected and loaded states each have their own event; any other
 * state only calls onBack.
 */
package app.booking.ui

import app.tracking.events.VtcCompanyBackAndroid
import app.tracking.events.Tracker
import app.tracking.events.VtcSearchBack
import app.tracking.events.VtcVehicleBackAndroid
import androidx.compose.runtime.MutableState

class StateTrackingLambda(
    private val eventSink: Tracker,
    private val onBack: ContentHost,
    private val inputTransform: MutableState<SearchAction>
) : Function0<Unit> {

    override fun invoke() {
        val currentState = inputTransform.value
        if (currentState is SearchAction.SearchActionInitial) {
            val vtcSearchBack = VtcSearchBack
            eventSink.trackEvent(vtcSearchBack)
            onBack.invoke()
            return
        }
        if (currentState is SearchAction.SearchActionOperatorSelected) {
            val backAndroid = VtcCompanyBackAndroid
            eventSink.trackEvent(backAndroid)
            onBack.invoke()
            return
        }
        // This branch does not return and falls through to the shared onBack call below, so each
        // path calls onBack exactly once.
        if (currentState is SearchAction.SearchActionLoaded) {
            val backAndroid2 = VtcVehicleBackAndroid
            eventSink.trackEvent(backAndroid2)
        }
        onBack.invoke()
    }
}
