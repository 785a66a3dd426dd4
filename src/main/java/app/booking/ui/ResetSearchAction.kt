package app.booking.ui

import androidx.compose.runtime.MutableState

/**
 * Resets search and returns to idle
 */
class ResetSearchAction(val uiState: MutableState<BookingUiState>) :
    () -> Unit {
    override fun invoke() {
        // Overwrites any current state and sets the UI back to Idle.
        uiState.value = BookingUiState.Idle
    }
}
