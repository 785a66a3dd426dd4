/*
 * Destination that hosts the lottery navigation graph, ignoring its scope and back stack entry.
 * Four callbacks go in by position, all on one navigator: navigate up, reset, open sign-in, and
 * open the wallet dialog.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.lottery.ui.LotteryNavHost
import app.meep.deeplink.NavigationHandler

class ServicesComposable(
    private val navigator: NavigationHandler,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LotteryNavHost(
            LotteryUpReference(navigator),
            LotteryToMainReference(navigator),
            NavigateRootActionLambda(navigator),
            NavigateSettingsActionLambda(navigator),
        )
    }
}
