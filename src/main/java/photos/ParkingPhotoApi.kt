package photos

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.survey.JourneySurvey
import app.meep.domain.models.survey.JourneySurveyFilledCategory

/**
 * The journey survey: one survey by its valoration token, and sending it filled (comment, answers, anonymous, the payment
 * method whose transactions then refresh, the survey's token).
 */
interface ParkingPhotoApi {
    suspend fun sendRequest(token: String): Resource<Error, JourneySurvey>
    suspend fun createPhotoRecord(
        token: String,
        images: ArrayList<JourneySurveyFilledCategory>,
        acceptedSuccessful: Boolean,
        note: String?,
        submitBatchRequestId: String
    ): Resource<Error, Unit>
}
