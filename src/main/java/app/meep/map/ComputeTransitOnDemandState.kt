/*
 * Handles a request to cancel a trip: it logs a cancel event, reads the current realtime state,
 * and writes either an uncancellable or a cancellable state into the shared action state.
 */
package app.meep.map

import androidx.compose.runtime.MutableState
import app.tracking.events.CancelEvent
import app.tracking.events.Tracker

internal class ComputeTransitOnDemandState(
    private val eventLogger: Tracker,
    private val stateHolder: MutableState<RealtimeState>,
    private val actionState: MutableState<TripCancellationState>,
) : () -> Unit {

    override fun invoke() {
        eventLogger.trackEvent(CancelEvent)
        // This is true only when every link in the chain is non-null and the flag is set, so a
        // missing reserve counts as not on demand.
        val isTransitOnDemand =
            stateHolder.value.reserveWithActions?.reserve?.itinerary?.isTransitOnDemand == true
        val tripStatus = stateHolder.value.selectedTripStatus
        val legStatus = tripStatus?.status
        // An on-demand trip that is already in progress cannot be cancelled
        val nextState =
            if (tripStatus != null && legStatus != null && legStatus.isInProgress && isTransitOnDemand) {
                TripCancellationState.UncancellableTripState
            } else {
                TripCancellationState.CancelTripState(onDemand = isTransitOnDemand)
            }
        actionState.value = nextState
    }
}
