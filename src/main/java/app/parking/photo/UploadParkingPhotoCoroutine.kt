/*
 * Sends the image and skip reason to the view model's repository, together with its reservation
 * token. The result becomes an upload command: Success or Error carrying the resource's error.
 */
package app.parking.photo

import app.meep.domain.common.state.Resource
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason

/**
 * Submits the photo or skip reason and emits the matching command
 * once the result is known.
 */
class UploadParkingPhotoCoroutine(
    private val viewModel: ParkingPhotoViewModel,
    private val image: Image,
    private val reason: ParkingPhotoSkipReason,
) {
    /**
     * A Loading result emits no command, and the fourth argument is always null here.
     */
    suspend operator fun invoke() {
        when (
            val resource = viewModel.repository.submitPhotoOrSkipReason(
                viewModel.reserveToken,
                image,
                reason,
                null,
            )
        ) {
            is Resource.Loading -> Unit
            is Resource.Success -> viewModel.emitCommand(UploadState.Success)
            is Resource.Failure -> viewModel.emitCommand(UploadState.Error(resource.error))
        }
    }
}
