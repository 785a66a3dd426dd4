/*
 * Destination content that draws the promo screens' top bar and wires its back, promotions and
 * view-available buttons to navigation actions built on the held controller.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.search.flow.NavigateToSignInLambda
import app.search.flow.ToMainFunctionReference
import app.search.flow.PromotionsUpReference

internal class PacksListScreen(
    private val callback: PromotionsUpReference,
    private val actions: NavigateToSignInLambda,
    private val content: ToMainFunctionReference,
    private val navigator: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The back action is remembered with the callback as its key, so the same instance
        // survives recomposition until the callback changes. The navigation actions are rebuilt on
        // every composition, and the actions and content references are passed through unchanged.
        PromoScreens.showTopBar(
            dismissAction = remember(callback) { PacksListBackAction(callback = callback) },
            navigateToPromotions = NavigateToPromotionsAction(navigator = navigator),
            actions = actions,
            content = content,
            viewAvailableAction = NavigateToAvailablePacksAction(navigator = navigator)
        )
    }
}
