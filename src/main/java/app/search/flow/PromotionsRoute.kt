/*
 * Reads two arguments from the back stack entry and hands them to the promotions host's show. It
 * also passes the snackbar host and three actions: up, back to main, and sign-in for the bottom
 * bar.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.navigation.destinations.show
import app.snackbar.SnackbarsHostState

/**
 * Destination of ScreenRoute.packsAndPromotions: the promotions host, on its list (isOnlyPromotions) or on
 * the detail of the promotion named by the optional promotionDetailId.
 */
class PromotionsRoute(
    private val navigator: NavigationHandler,
    private val snackbarsHostState: SnackbarsHostState,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The isOnlyPromotions flag fills the shouldShowSearch parameter. With no bundle the elvis
        // yields false, and with the key absent getBoolean returns false, while a missing
        // promotionDetailId gives null.
        show(
            shouldShowSearch = entry.arguments?.getBoolean(NavArg.isOnlyPromotions.key) ?: false,
            promotionId = entry.arguments?.getString(NavArg.promotionDetailId.key),
            snackbarHostState = snackbarsHostState,
            onUpClick = PromotionsUpReference(navigator),
            onMainClick = ToMainFunctionReference(navigator),
            onBottomBarClick = NavigateToSignInLambda(navigator),
        )
    }
}
