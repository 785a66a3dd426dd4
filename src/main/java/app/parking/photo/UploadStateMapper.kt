/*
 * Turns an upload result into the matching screen state. Success shows the success screen, and
 * Error becomes an error screen whose message is the domain error converted to text using the
 * context.
 */
package app.parking.photo

import android.content.Context
import androidx.compose.runtime.MutableState
import app.meep.format.ErrorMessageMapper.getErrorMessage as mapToErrorMessage

class UploadStateMapper(
    private val context: Context,
    private val resultState: MutableState<ParkingPhotoState>
) {
    suspend fun map(uploadState: UploadState) {
        resultState.value = when(uploadState) {
            is UploadState.Success -> ParkingPhotoState.Success
            is UploadState.Error -> ParkingPhotoState.Error(uploadState.error.mapToErrorMessage(context))
        }
    }
}
