/*
 * Supplies the content for each SearchBarState target of an AnimatedContent transition. Onboarding
 * shows the onboarding screen, with callbacks bound to the view model, the tracker and the shared
 * search bar state. SearchBarOpen shows the search screen, whose reset, confirm and select
 * callbacks write back into that same MutableState. Idle and any other state draw nothing. Each
 * branch opens and closes its own replace group under a distinct key, so the composer can tell the
 * branches apart when the target state switches.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.location.LocationInformation
import app.navigation2.OnboardingScreen
import app.onboarding.navigation.OnboardingNavigator
import app.search.SearchScreen
import app.tracking.events.Tracker
import org.koin.compose.koinInject
import kotlin.jvm.functions.Function4

@Suppress("LambdaClass")
internal class AnimatedStateLambda(
    private val viewModel: CompanyZoneViewModel,
    private val tracker: Tracker,
    private val searchBarState: MutableState<SearchBarState>,
    private val locationInformation: LocationInformation
) : Function4<AnimatedContentScope, SearchBarState, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        `$this$AnimatedContent`: AnimatedContentScope,
        targetState: SearchBarState,
        composer: Composer,
        changed: Int
    ) {
        // Every branch must pair startReplaceGroup with endReplaceGroup. An unbalanced group
        // breaks the composer's group structure for the rest of the composition.
        if (targetState is SearchBarState.Onboarding) {
            composer.startReplaceGroup(1792350967)
            val navigator = koinInject<OnboardingNavigator>()
            // The LaunchedEffect is keyed on Unit. It starts once when this branch enters
            // composition and is cancelled when the state leaves Onboarding.
            LaunchedEffect(Unit, OnboardingLaunchEffect(viewModel, null))
            OnboardingScreen(
                null,
                OnboardingContinueLambda(tracker, viewModel, searchBarState),
                OnboardingNavigateLambda(navigator),
                OnboardingTrackLambda(tracker),
                OnboardingCloseLambda(viewModel, searchBarState),
                OnboardingDefaultLambda.INSTANCE,
                ScreenClickLambda.INSTANCE,
                ScreenNavigationLambda(tracker)
            )
            // OnboardingScreen returns once composed; close its group.
            composer.endReplaceGroup()
        } else if (targetState is SearchBarState.SearchBarOpen) {
            composer.startReplaceGroup(1793954163)
            // remember keeps one ResetStateLambda across recompositions, so SearchScreen gets the
            // same reference each time. Invoking it sets the state to Idle, which moves this
            // content to the empty Idle branch.
            val searchBarAction = remember { ResetStateLambda(searchBarState) }
            SearchScreen(
                isExpanded = false,
                searchBarAction = searchBarAction,
                onConfirm = SearchBarConfirmLambda(viewModel, targetState, locationInformation, searchBarState),
                onSelect = SearchBarSelectLambda(viewModel, targetState, locationInformation, searchBarState)
            )
            composer.endReplaceGroup()
        } else {
            // Idle and unrecognised states draw nothing but still emit their own keyed empty
            // group.
            if (targetState is SearchBarState.Idle) {
                composer.startReplaceGroup(2136111327)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1794955463)
                composer.endReplaceGroup()
            }
        }
    }
}
