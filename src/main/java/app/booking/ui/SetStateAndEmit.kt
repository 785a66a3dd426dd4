/*
 * Resets the booking state to None, then records the OdPrebookPickupInfoDismiss tracking event, in
 * that order, each time the callback runs.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import app.tracking.events.OdPrebookPickupInfoDismiss
import app.tracking.events.Tracker

internal class SetStateAndEmit(
    val tracker: Tracker,
    val state: MutableState<BookingState>,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        state.value = app.booking.ui.BookingState.None
        tracker.trackEvent(OdPrebookPickupInfoDismiss.OD_PREBOOK_PICKUP_INFO_DISMISS)
    }
}
