/*
 * Uploads either a photo or a skip reason for the reservation token it was built with, and emits
 * the outcome as an UploadState command.
 */
package app.parking.photo

import app.meep.domain.common.state.Resource
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import valrelor.ParkingPhotoSubmitter
import viewmodel.BaseViewModel
import kotlinx.coroutines.launch

class ParkingPhotoViewModel(
    private val companyZoneLegReserveToken: String,
    private val repository: ParkingPhotoSubmitter,
) : BaseViewModel<Unit, UploadState>(Unit) {

    fun submitPhotoOrSkipReason(optionalImage: Image? = null, skipReason: ParkingPhotoSkipReason? = null) {
        // If both arguments are null, no upload starts and no command is emitted.
        if (optionalImage != null || skipReason != null) {
            ioCoroutineScope.launch {
                // Only a Resource.Failure counts as an error. Any other result, such as a success,
                // casts to null and emits UploadState.Success.
                val error = (repository.submit(companyZoneLegReserveToken, optionalImage, skipReason) as? Resource.Failure)?.error
                emitCommand(if (error == null) UploadState.Success else UploadState.Error(error))
            }
        }
    }
}
