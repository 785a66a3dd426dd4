package survey

import app.meep.domain.models.survey.JourneySurveyFilledCategory
import app.tracking.events.RideEventLogger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Submits a filled survey: logs the selection, moves the screen to the submitted state, then sends
 * the answers of the state that was current before the switch.
 */
internal class SurveySubmitAction(
    private val service: RideEventLogger,
    private val filledState: SurveyState.FilledState,
    private val viewModel: SurveyViewModel,
    private val sendFlag: Boolean,
    private val note: String,
) : () -> Unit {
  override fun invoke() {
    val bookingId = filledState.survey.description
    val date = filledState.survey.date
    // A null BUS_LINE field is dropped, so the result is either "line,date" or just the date.
    val optionalParams =
        listOfNotNull(filledState.survey.customFields["BUS_LINE"], date.toString())
            .joinToString(",")
    service.logSelectionMade(bookingId, optionalParams, viewModel.note.value)
    // Read before emitting SubmittedState; afterwards the current state is no longer a
    // FilledState.
    val currentState = viewModel.currentState as? SurveyState.FilledState
    viewModel.emitState(SurveyState.SubmittedState)
    // If the screen was not in a filled state, nothing is sent, though the event is still logged.
    currentState?.let { filledState ->
      val categories =
          filledState.answers.map { (k, v) ->
            JourneySurveyFilledCategory(key = k, forceRating = v, reasons = emptyList())
          }

      viewModel.viewModelScope.launch {
        viewModel.onResult(filledState.survey, note, categories, sendFlag)
      }
    }
  }
}
