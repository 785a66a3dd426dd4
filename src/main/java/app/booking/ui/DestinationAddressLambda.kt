/*
 * Handles a chosen destination address by recording a tracking event and then replacing the search
 * state.
 */
package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.VtcSearchDestinationEvent
import androidx.compose.runtime.MutableState

/**
 * Tracks the destination event and emits a SearchDestination state.
 */
internal class DestinationAddressLambda(
    private val events: Tracker,
    private val state: MutableState<SearchState>,
) : (String) -> Unit {
    override fun invoke(destinationAddress: String) {
        // The event is tracked before the state changes, so it is recorded even though the state
        // write follows.
        events.trackEvent(VtcSearchDestinationEvent)
        state.value = SearchState.SearchDestination(destinationAddress)
    }
}
