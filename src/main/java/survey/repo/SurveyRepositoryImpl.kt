/*
 * Adapts the common API's survey calls to domain results: fetched surveys are mapped to the domain
 * model, and filled answers are converted to network models before being submitted.
 */
package survey.repo

import app.meep.data.sourcesImpl.remote.models.survey.NetworkJourneySurvey
import app.meep.data.sourcesImpl.remote.models.survey.NetworkJourneySurveyFilled
import app.meep.data.sourcesImpl.remote.models.survey.NetworkJourneySurveyFilledCategory
import app.meep.data.sourcesImpl.remote.models.survey.toJourneySurvey
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.survey.JourneySurvey
import app.meep.domain.models.survey.JourneySurveyFilledCategory
import remote.api.CommonApi
import remoteapi.RemoteSearchApi

class SurveyRepositoryImpl(
    private val api: CommonApi
) : RemoteSearchApi {

    /**
     * Loading and Failure pass through unchanged; a successful response whose mapping yields null
     * becomes a Failure with Error.NotFound.
     */
    override suspend fun lookupPlace(
            surveyId : String
    ): Resource<Error, JourneySurvey> = when(val resourceNetworkData = api.getSurvey(surveyId)){

        is Resource.Loading -> Resource.Loading

        is Resource.Success<NetworkJourneySurvey> -> {
            resourceNetworkData.data.toJourneySurvey()?.let { journeySurvey ->
                Resource.Success(journeySurvey)
            }?:Resource.Failure(Error.NotFound)
        }

        is Resource.Failure -> Resource.Failure(resourceNetworkData.error)
    }

    override suspend fun submitRequest(
        journeyId : String,
        answer : ArrayList<JourneySurveyFilledCategory>,
        isJourneyFinished: Boolean,
        surveyId : String,
    ): Resource<Error, Unit> {
        // journeyId is sent in the comment field and isJourneyFinished in the anonymous field;
        // each answer category is copied with its id, value and labels.
        val networkSurvey = NetworkJourneySurveyFilled(
            comment = journeyId,
            anonymous = isJourneyFinished,
            categories = answer.map { survey ->
                NetworkJourneySurveyFilledCategory(
                    id = survey.id,
                    value = survey.value,
                    labels = survey.labels
                )
            }
        )

        // The API's result is returned as is, with no mapping.
        return api.submitSurvey(surveyId,networkSurvey)
    }
}
