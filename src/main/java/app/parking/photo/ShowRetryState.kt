/*
 * Retry action for the error screen: it returns to the take-photo screen to start again.
 */
package app.parking.photo

import androidx.compose.runtime.MutableState

internal class ShowRetryState(
    private val stateHolder: MutableState<ParkingPhotoState>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = ParkingPhotoState.TakePhotoScreen
    }
}
