package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import routelines.CalnobexScreen

/**
 * Hosts the calnobex screen, wiring its continuation, share and car leg content to the shared
 * navigator and state holder.
 */
class MainFlowComposable(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CalnobexScreen(
            onSubzoneOptionsAccepted = GamificationOptionsContinuation(navigator),
            onShareSuggestion = SharingCommand(navigator),
            content = CarLegContent(
                stateHolder = stateHolder,
                navigator = navigator,
            )
        )
    }
}
