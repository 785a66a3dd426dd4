package app.parking.photo

import android.content.Context
import androidx.compose.runtime.MutableState
import app.errors.mapToErrorMessage

class UploadStateMapper(
    private val context: Context,
    private val resultState: MutableState<ParkingPhotoState>
) {
    /**
     * Replaces the screen state wholesale, so any pending loading state is dropped once the result
     * arrives.
     */
    suspend fun map(uploadState: UploadState) {
        resultState.value = when(uploadState) {
            is UploadState.Success -> ParkingPhotoState.SuccessState
            is UploadState.Error -> ParkingPhotoState.ErrorState(uploadState.error.mapToErrorMessage(context))
        }
    }
}
