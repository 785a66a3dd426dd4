package survey

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import navgraph.ConfirmNavigationCallback
import navgraph.TripDetailToMainReference
import navgraph.TripFlowUpReference
import org.koin.compose.koinInject
import app.tracking.events.RideEventLogger

/**
 * Hosts its own survey navigation graph, starting at the survey form; text is accepted here but not
 * passed on to the graph.
 */
@Composable
fun CommentBox(
    valorationToken: String,
    text: String?,
    enabled: Boolean,
    tripDetailToMain: TripDetailToMainReference,
    tripFlowUp: TripFlowUpReference,
    confirmNavigation: ConfirmNavigationCallback,
) {
    // The survey's event logger, shared by the graph's destinations.
    val viewModel = koinInject<RideEventLogger>()
    // The controller is remembered per composition, so the survey back stack is separate from any
    // outer navigation.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = SurveyRoute.JourneySurveyRoute.route,
        modifier = Modifier.fillMaxSize(),
    ) {
        JourneySurveyNavGraph(
            isFromDeepLink = enabled,
            journeyId = valorationToken,
            title = null,
            onSubmitted = tripFlowUp,
            onClosed = tripDetailToMain,
            navController = navController,
            surveyInput = confirmNavigation,
            controller = viewModel,
        )(this)
    }
}
