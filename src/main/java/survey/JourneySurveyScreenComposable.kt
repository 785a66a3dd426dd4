/*
 * Holds the arguments of the survey comment screen and, when invoked during composition, passes
 * them unchanged and in declaration order to CommentBox.
 */
package survey

import androidx.compose.runtime.Composable
import navgraph.ConfirmNavigationCallback
import navgraph.TripDetailToMainReference
import navgraph.TripFlowUpReference

class JourneySurveyScreenComposable(
    private val journeyId: String,
    private val title: String,
    private val isFromDeepLink: Boolean,
    private val onSubmitted: TripDetailToMainReference,
    private val onClosed: TripFlowUpReference,
    private val surveyInput: ConfirmNavigationCallback
) {
    @Composable
    operator fun invoke() {
        CommentBox(
            journeyId,
            title,
            isFromDeepLink,
            onSubmitted,
            onClosed,
            surveyInput
        )
    }
}
