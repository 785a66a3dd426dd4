/*
 * Moves to the skip-reason screen with no reason chosen, by setting PhotoSkipScreen(null).
 */
package app.parking.photo

import androidx.compose.runtime.MutableState

internal class ShowLoadingState(
    private val stateHolder: MutableState<ParkingPhotoState>,
) : () -> Unit {
    override fun invoke() {
        stateHolder.value = ParkingPhotoState.PhotoSkipScreen(null)
    }
}
