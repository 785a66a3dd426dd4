/*
 * Wraps a booking state, an enabled flag and a change callback, so that invoking it composes
 * TripTypeSelectorAccessibility with exactly those three values.
 */
package app.shuttle.form

import androidx.compose.runtime.Composable
import app.meep.shuttle.model.ShuttleFormDataSelected as BookingUiState

internal class BookingContentWrapper(private val state: BookingUiState,  private val isEnabled: Boolean, private val onStateChange: (BookingUiState) -> Unit) {
    @Composable
    operator fun invoke() {
        TripTypeSelectorAccessibility(state,isEnabled,onStateChange)
    }
}
