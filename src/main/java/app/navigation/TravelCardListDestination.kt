/*
 * Renders the ticket list screen for a navigation destination. Most of the screen's callbacks
 * become pushes of a travel card route.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.search.flow.TravelCardNavigateToSignInLambda
import app.search.flow.UpFunctionReference
import ticketpurchase2.TicketCancelScreen

class TravelCardListDestination(
    private val stateHolder: UpFunctionReference,
    private val actions: TravelCardNavigateToSignInLambda,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Finish and login are passed straight through from the constructor. Cancel opens
        // add-card, retry opens ticket info and onboarding opens onboarding, each pushed without
        // pop options.
        TicketCancelScreen(
            onFinish = stateHolder,
            onCancel = { navController.navigate(route = TravelCardRoute.AddTravelCard.route) },
            onRetry = { navController.navigate(route = TravelCardRoute.TicketInfo.route) },
            onOnboarding = { navController.navigate(route = TravelCardRoute.Onboarding.route) },
            onOpenLogin = actions,
        )
    }

}
