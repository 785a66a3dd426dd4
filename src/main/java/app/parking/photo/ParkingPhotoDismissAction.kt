package app.parking.photo

import androidx.compose.runtime.MutableState
import app.meep.tripcontrol.RetryLambda

/**
 * Handles the dismiss action (back press or the screen's back action).
 * - If we're on the "photo skip" screen, returns to the "take photo" screen.
 * - If we're on the "take photo" screen, dismisses the whole dialog.
 * - If we're still loading, does nothing (don't interrupt).
 */
class ParkingPhotoDismissAction(
    private val onDismiss: RetryLambda,
    private val uiState: MutableState<ParkingPhotoState>,
) : () -> Unit {

    override fun invoke() {
        // Loading ignores back so an upload in progress is not interrupted; Success and Error fall
        // through to dismissing the dialog.
        when (uiState.value) {
            is ParkingPhotoState.Loading -> Unit
            is ParkingPhotoState.TakePhotoScreen -> onDismiss()
            is ParkingPhotoState.PhotoSkipScreen -> uiState.value = ParkingPhotoState.TakePhotoScreen
            else -> onDismiss()
        }
    }
}
