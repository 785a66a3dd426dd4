/*
 * Loads a journey survey as soon as the view model is created and publishes progress through
 * BaseViewModel state, starting at IdleState. The String passed as savedStateHandle is the token
 * sent to sendValoration. The comment text and recommend flag live in Compose mutable state so the
 * UI can edit them; SubmitReviewCoroutine later reads them, together with the holder properties,
 * to send the review.
 */
package survey

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.scheduling.TimerHolder
import kotlinx.coroutines.launch
import survey.JourneySurveyState.ErrorState
import survey.JourneySurveyState.IdleState
import survey.JourneySurveyState.LoadingState
import survey.JourneySurveyState.SuccessState
import viewmodel.BaseViewModel

class JourneySurveyViewModel(
    savedStateHandle: String,
    val surveyFetcher: RepositoryHolder,
    val reviewSubmitter: GatewayHolder,
    val advertiseTracker: TimerHolder,
) : BaseViewModel<JourneySurveyState, SurveyCommand>(IdleState) {
    init {
        viewModelScope.launch { sendValoration(savedStateHandle) }
    }

    /** Loads the survey of that valoration token (again, after an error). */
    suspend fun sendValoration(valorationToken: String) {
            // Loading is emitted first, so a retry after an error also moves the screen out of
            // ErrorState.
            emitState(LoadingState)
            when (val resource = surveyFetcher.repository.sendRequest(valorationToken)) {
                is Resource.Success -> emitState(
                    SuccessState(
                        resource.data, mapOf()
                    )
                )
                is Resource.Failure -> emitState(ErrorState(resource.error))
                else -> Unit
            }
    }


    val wouldRecommend = mutableStateOf(false)
    val comment = mutableStateOf("")
}
