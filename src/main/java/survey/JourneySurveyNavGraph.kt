/*
 * Registers the survey form and its sent-confirmation screen on a navigation graph. The class is
 * itself a function of NavGraphBuilder, so it can be passed wherever a graph-building lambda is
 * expected. When the form reports completion, it is popped and the sent screen is pushed, so the
 * form no longer sits under the confirmation on the back stack.
 */
package survey

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.tracking.events.RideEventLogger
import navgraph.ConfirmNavigationCallback
import navgraph.TripDetailToMainReference
import navgraph.TripFlowUpReference
import survey.SurveyRoute.JourneySurveyRoute
import survey.SurveyRoute.JourneySurveySentRoute

class JourneySurveyNavGraph(
    private val journeyId: String,
    private val isFromDeepLink: Boolean,
    private val title: String?,
    private val onSubmitted: TripFlowUpReference,
    private val onClosed: TripDetailToMainReference,
    private val navController: NavHostController,
    private val surveyInput: ConfirmNavigationCallback,
    private val controller: RideEventLogger
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(JourneySurveyRoute.route) {
            // The deep-link flag doubles as the anonymity flag, and no token is passed here.
            surveyScreen(
                valorationToken = journeyId,
                isAnonymous = isFromDeepLink,
                token = null,
                navigation = onSubmitted,
                onNavigate = onClosed,
                callbacks = { navController.popBackStack()
                    navController.navigate(JourneySurveySentRoute.route)
                }
            )
        }
        builder.composable(JourneySurveySentRoute.route) {
            content(
                isFromDeepLink = isFromDeepLink,
                onClosed = {
                    controller.onSessionStart()
                    onClosed.invoke()
                },
                onSubmitted = {
                    controller.onSessionEnd()
                    onSubmitted.invoke()
                },
                surveyInput = surveyInput
            )
        }
    }
}
