/*
 * Sends the booking flow back to the disclaimer step, and then records the prebook pickup-info
 * tracking event.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.OdPrebookPickupInfo
import app.tracking.events.Tracker

public class BackToDisclaimerAction(
    private val events: Tracker,
    private val stateHolder: MutableState<BookingState>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = BookingState.Disclaimer
        events.trackEvent(OdPrebookPickupInfo)
    }
}
