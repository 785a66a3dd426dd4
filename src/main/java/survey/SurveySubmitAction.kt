/*
 * Submits a filled journey survey by logging a selection event, switching the view model to its
 * loading state and launching the review submission coroutine. The logged booking id, date and bus
 * line come from the state given at construction. The submitted ratings come from the view model's
 * state at the moment of the call.
 */
package survey

import app.meep.domain.models.survey.JourneySurveyFilledCategory
import app.tracking.events.RideEventLogger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SurveySubmitAction(
    private val service: RideEventLogger,
    private val filledState: JourneySurveyState.SuccessState,
    private val viewModel: JourneySurveyViewModel,
    private val sendFlag: Boolean,
    private val note: String?,
) : () -> Unit {
  override fun invoke() {
    val bookingId = filledState.journeySurvey.description
    val date = filledState.journeySurvey.date
    // This is the BUS_LINE custom field, if present, followed by the date text, joined with a
    // comma, e.g. "L5,<date>", or only the date text when the field is absent.
    val optionalParams =
        listOfNotNull(filledState.journeySurvey.customFields["BUS_LINE"], date.toString())
            .joinToString(",")
    service.logSelectionMade(bookingId, optionalParams, viewModel.comment.value)
    // This is read before the loading state is emitted. If it is not a success state, nothing is
    // submitted after the log and the loading emission.
    val currentState = viewModel.currentState as? JourneySurveyState.SuccessState
    viewModel.emitState(JourneySurveyState.LoadingState)
    currentState?.let { filledState ->
      val categories =
          filledState.categoriesRatings.map { (k, v) ->
            JourneySurveyFilledCategory(id = k, value = v, labels = emptyList())
          }

      viewModel.viewModelScope.launch {
        // Each rating becomes a category with no labels, and the coroutine receives them as a new
        // ArrayList.
        SubmitReviewCoroutine(viewModel, filledState, note, ArrayList(categories), sendFlag)()
      }
    }
  }
}
