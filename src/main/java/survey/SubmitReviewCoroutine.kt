/*
 * Sends a review for a survey that has already loaded, combining the survey's token with the
 * comment and recommend flag from the view model and the ratings given to the constructor. On
 * success it may record an advertisement and then emits SendReviewSuccess as a command. On failure
 * it replaces the state with ErrorState.
 */
package survey

import app.meep.domain.common.state.Resource
import app.meep.domain.models.advertise.AdvertiseId
import app.meep.domain.models.survey.JourneySurveyFilledCategory
import survey.JourneySurveyState.ErrorState

class SubmitReviewCoroutine(
    private val viewModel: JourneySurveyViewModel,
    private val surveyState: JourneySurveyState.SuccessState,
    private val surveyId: String?,
    private val ratings: ArrayList<JourneySurveyFilledCategory>,
    private val shouldSendAdvertise: Boolean
) {
    suspend operator fun invoke() {
        val token = surveyState.journeySurvey.token
        // These values are read when invoke runs, so any edits made in the UI before submission
        // are included.
        val comment = viewModel.comment.value
        val wouldRecommend = viewModel.wouldRecommend.value
        when (val resource = viewModel.reviewSubmitter.repository.createPhotoRecord(
            comment, ratings, wouldRecommend, surveyId, token
        )) {
            is Resource.Success -> {
                // The advertise call runs only when shouldSendAdvertise is false, with a fixed
                // identifier and true as its second argument.
                if (!shouldSendAdvertise) {
                    viewModel.advertiseTracker.repository.loadReserve(
                        AdvertiseId("rate-my-journey-tj").id,
                        true
                    )
                }
                // Success is signalled as a command and no new state is emitted, so the state
                // stays SuccessState.
                viewModel.emitCommand(SurveyCommand.SendReviewSuccess)
            }
            is Resource.Failure -> viewModel.emitState(ErrorState(resource.error))
            else -> Unit
        }
    }
}
