package app.navigation.destinations

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.search.flow.NavigateToRouteRLambda
import app.search.flow.ToMainFunctionReference
import app.search.flow.UpCallbackRefD
import promotions.ProductSheet
import promotions.PromotionDetailScreen
import app.snackbar.SnackbarsHostState

@Composable
fun show(
    modifier: Modifier = Modifier,
    shouldShowSearch: Boolean,
    promotionId: String?,
    snackbarHostState: SnackbarsHostState,
    onUpClick: UpCallbackRefD,
    onMainClick: ToMainFunctionReference,
    onBottomBarClick: NavigateToRouteRLambda,
) {
    val navController = rememberNavController()
    // A promotion id takes priority over the search flag; with neither, the host starts at the
    // login check.
    val actualRoute = when {
        promotionId != null -> PromoDestination.PromotionDetail.route
        shouldShowSearch -> PromoDestination.Search.route
        else -> PromoDestination.LoginCheck.route
    }
    NavHost(
        navController = navController,
        startDestination = actualRoute,
        modifier = modifier,
    ) {
        // Both option cards push a new destination onto this host's own back stack rather than
        // leaving it.
        composable(PromoDestination.LoginCheck.route) {
            showTopBar(
                navigateUp = onUpClick,
                onSecondOptionClick = { navController.navigate(PromoDestination.Registration.route) },
                onMainClick = onMainClick,
                onBottomBarClick = onBottomBarClick,
                onFirstOptionClick = { navController.navigate(PromoDestination.Login.route) },
            )
        }
        composable(PromoDestination.Login.route) {
            LoginScreen(onUpClick, snackbarHostState, navController)
        }
        composable(PromoDestination.Registration.route) {
            RegistrationScreen(onMainClick, navController)
        }
        composable(PromoDestination.Account.route) {
            AccountScreen(onUpClick, navController)
        }
        composable(PromoDestination.Search.route) {
            ProductSheet(
                {
                    // When search is the start screen there is nothing in this host to pop, so
                    // back leaves through the caller's up callback instead.
                    if (actualRoute == PromoDestination.Search.route) {
                        onUpClick()
                    } else {
                        navController.popBackStack()
                    }
                },
                onMainClick,
                { route: String -> navController.navigate(route) },
            )
        }
        // The detail route can be reached either as the start destination or by navigation
        // carrying a promotionId argument; with neither source present this throws.
        composable(PromoDestination.PromotionDetail.route) {
            // A promotion passed in directly wins over the one in the route arguments.
            val currentPromotionId = promotionId
                ?: it.arguments?.getString("promotionId")
                ?: throw IllegalStateException("Parameter promotionId not found")
            PromotionDetailScreen(
                currentPromotionId,
                {
                    // Nothing to go back to: open the screen this host would start with.
                    if (!navController.popBackStack()) {
                        // Reached when detail was the start destination, for example from a direct
                        // promotion id, so the back stack was empty.
                        navController.navigate(
                            if (shouldShowSearch) PromoDestination.Search.route else PromoDestination.LoginCheck.route
                        )
                    }
                },
                onMainClick,
            )
        }
    }
}
