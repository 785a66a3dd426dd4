package app.booking.ui

import androidx.compose.runtime.MutableState

/**
 * Resets booking UI state to Idle
 */
class ResetBookingUiStateAction(val uiState: MutableState<BookingUiState>) :
    () -> Unit {
    override fun invoke() {
        // Overwrites any current state, including a loaded search.
        uiState.value = BookingUiState.Idle
    }
}
