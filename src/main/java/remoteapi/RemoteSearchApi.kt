package remoteapi

import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.survey.JourneySurvey
import app.meep.domain.models.survey.JourneySurveyFilledCategory
import java.util.ArrayList

/**
 * Remote journey surveys: one survey by id and sending a filled one.
 */
interface RemoteSearchApi {
    suspend fun lookupPlace(id: String): Resource<Error, JourneySurvey>

    suspend fun submitRequest(
        comment: String,
        categories: ArrayList<JourneySurveyFilledCategory>,
        anonymous: Boolean,
        surveyId: String,
    ): Resource<Error, Unit>
}
