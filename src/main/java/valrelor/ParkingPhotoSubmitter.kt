/*
 * Uploads a parking photo, or a reason for skipping it, together with the device's current
 * coordinate, and runs the post-finish holder only once the upload succeeds.
 */
package valrelor

import parking2.ParkingApi
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.image.Image
import app.meep.domain.models.realtime.ParkingPhotoSkipReason
import place.location.PlaceSourceWrapper
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import app.usecase.reserve.PostFinishReserveHolder

class ParkingPhotoSubmitter(
    private val remote: ParkingApi,
    private val location: PlaceSourceWrapper,
    private val analytics: PostFinishReserveHolder,
) {

    suspend fun submit(
        photoId: String,
        image: Image?,
        skipReason: ParkingPhotoSkipReason?,
        requestId: String? = null,
    ): Resource<Error, Unit> {
        // The coordinate is read before the upload, so if this fetch throws, no request is sent;
        // nothing here catches the exception.
        val coordinate = location.placeSource.fetchCoordinate()

        // запрос к API
        return when (
            val result = remote.uploadParkingPhoto(
                reserveId = photoId,
                photo = image,
                reason = skipReason,
                coordinate = coordinate,
                reference = requestId,
            )
        ) {
            is Resource.Loading -> Resource.Loading
            is Resource.Failure -> Resource.Failure(result.error)
            is Resource.Success -> {
                // NonCancellable lets the holder run to the end even if the caller's coroutine is
                // cancelled right after the successful upload; its return value is discarded.
                withContext(NonCancellable) { analytics() }
                // результат
                Resource.Success(Unit)
            }
        }
    }
}
