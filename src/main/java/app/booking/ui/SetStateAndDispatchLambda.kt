package app.booking.ui

import app.tracking.events.Tracker
import app.tracking.events.OdPrebookPickupInfoPrimary
import androidx.compose.runtime.MutableState

/**
 * Resets the booking state to None and dispatches an on-demand
 * prebook-pickup-info event to the analytics tracker.
 */
internal class SetStateAndDispatchLambda(
    private val events: Tracker,
    private val state: MutableState<BookingState>,
) : () -> Unit {
    override fun invoke() {
        // The state is reset before the event is tracked, so the booking UI closes even if
        // tracking throws.
        state.value = BookingState.None
        events.trackEvent(OdPrebookPickupInfoPrimary.instance)
    }
}
