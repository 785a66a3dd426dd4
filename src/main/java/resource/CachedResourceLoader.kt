/*
 * Implements ParkingPhotoApi by delegating to a remote search API. After a successful photo
 * submission, it also asks the date-range source for a forced refresh keyed by the given token
 * string.
 */
package resource

import app.calendar.DateRangeSource
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import photos.ParkingPhotoApi
import remoteapi.RemoteSearchApi
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.survey.JourneySurvey
import app.meep.domain.models.survey.JourneySurveyFilledCategory

internal class CachedResourceLoader(
    private val repository: RemoteSearchApi,
    private val cache: DateRangeSource,
) : ParkingPhotoApi {

    override suspend fun sendRequest(parkingId: String): Resource<Error, JourneySurvey> {
        // Passes the parking id straight through and returns the repository's Resource unchanged.
        return repository.lookupPlace(parkingId)
    }

    override suspend fun createPhotoRecord(
        parkingId: String,
        photos: ArrayList<JourneySurveyFilledCategory>,
        forceRefresh: Boolean,
        multipartMap: String?,
        email: String
    ): Resource<Error, Unit> {

        // multipartMap is not sent to the repository; it is only used for the refresh below.
        val result = repository.submitRequest(parkingId, photos, forceRefresh, email)
        if (result is Resource.Success) {
            // The refresh runs only when the submission succeeded and a token string was supplied.
            if (multipartMap != null) {
                // The second argument keeps its default value
                cache.fetchAvailableDates(PaymentMethodToken(multipartMap), forceRefresh = true, shouldGetAllTransactions = false)
            }
        }

        // The submission result is returned as is, whatever the refresh did.
        return result
    }
}
