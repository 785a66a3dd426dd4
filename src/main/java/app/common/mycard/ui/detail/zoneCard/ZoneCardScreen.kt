/*
 * Hosts a nested navigation graph for the zone card flow, from the overview to add-on detail,
 * offer detail and offer payment. Product ids go into routes through createRoute and come back out
 * of each back stack entry through getProductId. Every screen gets the same payment method token
 * unchanged.
 */
package app.common.mycard.ui.detail.zoneCard

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.common.mycard.ui.detail.zoneCard.screen.ZoneCardScreen
import app.common.mycard.ui.detail.zoneCard.screen.ZoneCardScreen.Companion.getProductId
import app.common.mycard.ui.detail.zoneCard.screen.addOnDetail.AddOnDetail
import app.common.mycard.ui.detail.zoneCard.screen.offerDetail.OfferDetail
import app.common.mycard.ui.detail.zoneCard.screen.offerPayment.OfferPayment
import app.common.mycard.ui.detail.zoneCard.screen.zoneCardOverview.ZoneCardOverview

/** Sub-navigation der Zonenkarte (eigener NavHost). */
@Composable
fun ZoneCardScreen(
    paymentMethodToken: String,
    callbacks: ZoneCardScreenCallbacks,
) {
    // The controller is remembered across recompositions, so the back stack survives them; it
    // belongs only to this NavHost.
    val navController = rememberNavController()

    NavHost(
        navController = navController,
        startDestination = ZoneCardScreen.Overview.route,
    ) {
        // The overview's click handlers only push a detail route built from the clicked product's
        // id.
        composable(ZoneCardScreen.Overview.route) {
            ZoneCardOverview(
                paymentMethodToken = paymentMethodToken,
                callbacks = callbacks,
                onAddOnClick = { product ->
                    navController.navigate(ZoneCardScreen.AddOnDetail.createRoute(product.id))
                },
                onOfferClick = { product ->
                    navController.navigate(ZoneCardScreen.OfferDetail.createRoute(product.id))
                },
            )
        }
        // Add-on detail has no onward step; back pops one entry, normally returning to the
        // overview.
        composable(
            route = ZoneCardScreen.AddOnDetail.route,
            arguments = ZoneCardScreen.AddOnDetail.arguments,
        ) { backStackEntry ->
            val productId = backStackEntry.getProductId()
            AddOnDetail(
                paymentMethodToken = paymentMethodToken,
                productId = productId,
                onBack = { navController.popBackStack() },
            )
        }
        composable(
            route = ZoneCardScreen.OfferDetail.route,
            arguments = ZoneCardScreen.OfferDetail.arguments,
        ) { backStackEntry ->
            val productId = backStackEntry.getProductId()
            // Purchase pushes the payment route with the productId read from this entry, so
            // payment shows the same product.
            OfferDetail(
                paymentMethodToken = paymentMethodToken,
                productId = productId,
                onBack = { navController.popBackStack() },
                onPurchase = {
                    navController.navigate(ZoneCardScreen.OfferPayment.createRoute(productId))
                },
            )
        }
        composable(
            route = ZoneCardScreen.OfferPayment.route,
            arguments = ZoneCardScreen.OfferPayment.arguments,
        ) { backStackEntry ->
            val productId = backStackEntry.getProductId()
            // inclusive = false pops everything above the overview but keeps it. Example:
            // Overview, OfferDetail, OfferPayment becomes Overview.
            OfferPayment(
                paymentMethodToken = paymentMethodToken,
                productId = productId,
                onBack = { navController.popBackStack() },
                onPurchaseCompleted = {
                    navController.popBackStack(ZoneCardScreen.Overview.route, inclusive = false)
                },
            )
        }
    }
}
