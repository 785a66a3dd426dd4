/*
 * Dismisses the shared-flight modal by logging the dismissal event, then setting the effect back
 * to Idle so no effect stays pending.
 */
package app.airport.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.DismissSharedFlightModal
import app.tracking.events.Tracker

internal class ResetSearchAction(
    private val presenter: Tracker,
    private val resultState: MutableState<FlightSearchEffect>
) : () -> Unit {
    override fun invoke() {
        presenter.trackEvent(DismissSharedFlightModal)

        resultState.value = FlightSearchEffect.Idle
    }
}
