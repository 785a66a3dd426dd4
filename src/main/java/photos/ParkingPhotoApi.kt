package photos

import app.meep.domain.models.image.Image

/**
 * Both calls take the auth token explicitly and return the raw response body as a string.
 */
interface ParkingPhotoApi {
    suspend fun sendRequest(token: String): String
    suspend fun createPhotoRecord(
        token: String,
        images: ArrayList<Image>,
        acceptedSuccessful: Boolean,
        note: String?,
        submitBatchRequestId: String
    ): String
}
