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
import presentation.SurveyViewModel

/**
 * Hosts its own survey navigation graph, starting at Routes.SURVEY; text is accepted here but not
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
    // One SurveyViewModel instance is shared by every destination in surveyGraph.
    val viewModel = koinInject<SurveyViewModel>()
    // The controller is remembered per composition, so the survey back stack is separate from any
    // outer navigation.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = Routes.SURVEY,
        modifier = Modifier.fillMaxSize(),
    ) {
        surveyGraph(
            enabled = enabled,
            valorationToken = valorationToken,
            tripFlowUp = tripFlowUp,
            tripDetailToMain = tripDetailToMain,
            navController = navController,
            confirmNavigation = confirmNavigation,
            viewModel = viewModel,
        )
    }
}
