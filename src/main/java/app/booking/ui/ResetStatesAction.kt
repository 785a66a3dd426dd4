/*
 * Ends the courtesy period by clearing the courtesy state and then marking the booking as
 * pre-reserve expired.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState

/**
 * Action handler for Reset States.
 */
class ResetStatesAction(
    private val modeState: MutableState<CourtesyState>,
    private val loadState: MutableState<BookingState>
) : () -> Unit {
    override fun invoke() {
        modeState.value = CourtesyState.None
        loadState.value = BookingState.PreReserveExpired
    }
}
