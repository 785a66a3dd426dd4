/*
 * Submits the chosen skip reason: it switches the screen to loading first, then asks the view
 * model to upload the reason without a photo.
 */
package app.parking.photo

import androidx.compose.runtime.MutableState
import app.meep.domain.models.realtime.ParkingPhotoSkipReason

internal class SkipAndSubmit(
    private val viewModel: ParkingPhotoViewModel,
    private val stateHolder: MutableState<ParkingPhotoState>,
) : (ParkingPhotoSkipReason) -> Unit {
    override fun invoke(it: ParkingPhotoSkipReason) {
        stateHolder.value = ParkingPhotoState.Loading
        viewModel.submitPhotoOrSkipReason(skipReason = it)
    }
}
