/*
 * Renders the journey survey from the view model's state. The success state builds the survey
 * content with callbacks that log tracking events and store ratings. The loading state shows a
 * placeholder. The error state shows a message whose action launches sendValoration with the token
 * in the view model's scope. Ratings are stored by emitting a new SuccessState that holds a copied
 * map, so the previous state object is never mutated.
 */
package survey

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.ui.animation.Placeholder
import app.meep.format.ErrorMessageMapper.getErrorMessage
import kotlinx.coroutines.launch
import navgraph.TripDetailToMainReference
import app.tracking.events.RideEventLogger

@Composable
fun SurveyScreenContent(isSubmitted: Boolean,
                        context: Context,
                        modifier: TripDetailToMainReference,
                        surveyState: State<JourneySurveyState>,
                        listener: RideEventLogger,
                        viewModel: JourneySurveyViewModel,
                        busLine: String?,
                        valorationToken: String){
    when(val state = surveyState.value){
        is JourneySurveyState.SuccessState -> {
            val survey = state.journeySurvey
            val answers = state.categoriesRatings

            surveyContent(
                survey = survey,
                answers = answers,
                isSubmitted = isSubmitted,
                onComplete = SurveySubmitAction(listener,state, viewModel, isSubmitted,busLine),
                onCommentChange = SurveyTextUpdater(viewModel),
                onPrivacyChange = SurveyFlagAction(viewModel, 0),
                onSelectionChanged = { qIdx, category, rating ->
                    listener.logStepCompleted(category.question,qIdx,rating.description,rating.value)
                    // Store the rating in the current filled state, if the survey is still shown
                    val current = viewModel.currentState as? JourneySurveyState.SuccessState
                    if (current != null) {
                        // The state is read from viewModel.currentState rather than the captured
                        // state, so quick selections build on each other. A rating for a category
                        // id that is already present replaces the earlier one.
                        val updated = current.categoriesRatings.toMutableMap()
                        updated[category.id] = rating.value
                        viewModel.emitState(JourneySurveyState.SuccessState(current.journeySurvey, updated.toMap()))
                    }
                },
                onIntermediateDoneClick = {finalized->
                    if (finalized) {
                        // Both branches send the survey description plus the BUS_LINE field and
                        // date, joined by a comma. listOfNotNull drops a missing bus line, leaving
                        // only the date.
                        listener.logScreenEvent(survey.description, listOfNotNull(survey.customFields["BUS_LINE"],survey.date.toString()).joinToString(","))
                    } else {
                        // answers reflects the state at the last composition, so a rating emitted
                        // since then may not be included yet.
                        listener.logSearchResults(survey.description, listOfNotNull(survey.customFields["BUS_LINE"],survey.date.toString()).joinToString(","), ArrayList(survey.categoryList.map { it.question }), answers.values.toList())
                    }
                },
            )
        }
        is JourneySurveyState.LoadingState -> {
            Placeholder(Modifier.fillMaxSize())
        }

        is JourneySurveyState.ErrorState -> {
            val text = state.error.getErrorMessage(context)
            commentField(
                text,
                modifier,
            ) {
                // The call runs in viewModelScope, which belongs to the view model rather than to
                // this composition.
                viewModel.viewModelScope.launch{
                    viewModel.sendValoration(valorationToken)
                }
            }
        }
        else -> Unit
    }

}
