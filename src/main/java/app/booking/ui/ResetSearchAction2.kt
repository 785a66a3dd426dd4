package app.booking.ui

import app.state.MutableState2
import app.tracking.events.OdPrebookPickupInfo
import app.tracking.events.Tracker

/**
 * Sends the booking flow back to the disclaimer step and records the matching tracking event.
 */
public class ResetSearchAction2(
    private val events: Tracker,
    private val stateHolder: MutableState2<BookingState>,
) : () -> Unit {
    override fun invoke() {
        // State is set before tracking, so the screen changes even if tracking fails.
        stateHolder.value = BookingState.Disclaimer
        events.trackEvent(OdPrebookPickupInfo)
    }
}
