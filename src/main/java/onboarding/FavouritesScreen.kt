/*
 * Hosts the onboarding slides. It gets the tracker, card config, timer and SurveyViewModel from
 * Koin. It routes view-model navigation commands to the two navigation callbacks it receives. It
 * passes OnboardingContent the cards and callbacks that track events; the skip callback and both
 * action callbacks also end onboarding.
 */
package onboarding

import androidx.compose.runtime.Composable
import app.dialog4.bindCommands
import app.navigation.NavigateAndPopUpAction
import app.navigation.TravelCardConfig
import app.search.flow.TravelCardToMainFunctionReference
import app.tracking.events.Tracker
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.navigation2.OnboardingContent
import timing.ScreenTimer

@Suppress("ktlint")
@Composable
fun FavouritesScreen(
    navigateAndPopUp: NavigateAndPopUpAction,
    toMain: TravelCardToMainFunctionReference,
) {
    val tracker = koinInject<Tracker>()
    val config = koinInject<TravelCardConfig>()
    val timer = koinInject<ScreenTimer>()
    val viewModel: SurveyViewModel = koinViewModel<SurveyViewModel>()

    // NavigateToList calls navigateAndPopUp, and NavigateToMap calls toMain.
    bindCommands(viewModel) { event ->
        NavigationEventHandler(
            event = event,
            onList = navigateAndPopUp,
            onMap = toMain,
        )
    }

    // The arguments are positional and four of them share the type (Slide) -> Unit, so swapping
    // any two of them still compiles.
    OnboardingContent(
        config.cards,
        ListScreenNavigator(tracker, viewModel),
        ScreenCallback(timer),
        MapScreenNavigator(tracker),
        NavigateToMapAction(tracker, viewModel),
        NavigateToListAction(tracker, viewModel),
        NoOpScreenHandler,
        ListScreenNavigation(tracker),
    )
}
