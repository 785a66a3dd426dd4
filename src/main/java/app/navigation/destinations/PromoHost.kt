package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.search.flow.NavigateToSignInLambda
import app.search.flow.ToMainFunctionReference
import app.search.flow.PromotionsUpReference
import app.laas.ui.PromotionEntry
import app.laas.ui.PromotionsScreenWithArgs
import app.snackbar.SnackbarsHostState

@Composable
fun show(
    modifier: Modifier = Modifier,
    shouldShowSearch: Boolean,
    promotionId: String?,
    snackbarHostState: SnackbarsHostState,
    onUpClick: PromotionsUpReference,
    onMainClick: ToMainFunctionReference,
    onBottomBarClick: NavigateToSignInLambda,
) {
    val navController = rememberNavController()
    // A promotion id takes priority over the search flag; with neither, the host starts at the
    // login check.
    val actualRoute = when {
        promotionId != null -> Route2.PromotionsDetail.route
        shouldShowSearch -> Route2.PromotionsList.route
        else -> Route2.Main.route
    }
    NavHost(
        navController = navController,
        startDestination = actualRoute,
        modifier = modifier,
    ) {
        // Both option cards leave the host for the app's sign-in (the host's own login and
        // registration screens stand nowhere).
        composable(Route2.Main.route) {
            showTopBar(
                navigateUp = onUpClick,
                onSecondOptionClick = onBottomBarClick,
                onMainClick = onMainClick,
                onBottomBarClick = onBottomBarClick,
                onFirstOptionClick = onBottomBarClick,
            )
        }
        // the host's LoginScreen, RegistrationScreen and AccountScreen stand nowhere
        // composable(PromoDestination.Login.route) {
        //     LoginScreen(onUpClick, snackbarHostState, navController)
        // }
        // composable(PromoDestination.Registration.route) {
        //     RegistrationScreen(onMainClick, navController)
        // }
        // composable(PromoDestination.Account.route) {
        //     AccountScreen(onUpClick, navController)
        // }
        composable(Route2.PromotionsList.route) {
            PromotionsScreenWithArgs(
                // When the list is the start screen there is nothing in this host to pop, so
                // back leaves through the caller's up callback instead.
                BackOrFallbackAction(actualRoute, navController, onUpClick),
                onMainClick,
                NavigateToPromotionDetailAction(navController),
            )()
        }
        // The detail route can be reached either as the start destination or by navigation
        // carrying a promotionId argument; with neither source present this throws.
        composable(Route2.PromotionsDetail.route) {
            // The promotion in the route arguments wins over the one passed in directly.
            val currentPromotionId = it.arguments?.getString("promotionId")
                ?: promotionId
                ?: throw IllegalStateException("Parameter promotionId not found")
            PromotionEntry(
                currentPromotionId,
                {
                    // Nothing to go back to: open the screen this host would start with.
                    if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
                        // Reached when detail was the start destination, for example from a direct
                        // promotion id, so the back stack was empty.
                        navController.navigate(
                            if (shouldShowSearch) Route2.PromotionsList.route else Route2.Main.route
                        )
                    }
                },
                onMainClick,
            )
        }
    }
}
