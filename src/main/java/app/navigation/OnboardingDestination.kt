/*
 * Renders the purchase scaffold for a navigation destination. Going back pops the back stack, and
 * going to confirmation opens the purchase confirmation route.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.tickets.purchase.purchaseScaffold
import ticketpurchase.TicketPurchaseItem

class OnboardingDestination(
    private val viewModel: TicketPurchaseItem,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Going to confirmation applies NavigateToAddCardPopUp, so the add-card route and every
        // entry above it leave the back stack before confirmation is pushed.
        purchaseScaffold(
            baseScreen = viewModel,
            navigateBack = { navController.popBackStack() },
            navigateToConfirmation = { product ->
                navController.navigate(
                    TravelCardRoute.PurchaseConfirmation.route,
                    NavigateToAddCardPopUp
                )
            },
        )
    }

}
