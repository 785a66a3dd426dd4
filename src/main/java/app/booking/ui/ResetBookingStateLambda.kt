package app.booking.ui

import androidx.compose.runtime.MutableState

/**
 * Resets the booking state back to [BookingState.None].
 */
internal class ResetBookingStateLambda(
    private val state: MutableState<BookingState>,
) : () -> Unit {
    /**
     * No tracking event is sent, unlike the reset in SetStateAndDispatchLambda.
     */
    override fun invoke() {
        state.value = BookingState.None
    }
}
