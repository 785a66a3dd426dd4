/*
 * Destination content that reads a pack id from the back stack entry and shows the pack detail
 * screen for it. Purchasing opens the finish destination and drops the purchase packs entry from
 * the stack.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.meep.domain.models.paymentmethod.ZoneCardProductId
import app.meep.zonecard.PackDetailScreen
import app.search.flow.PromotionsUpReference

internal class PurchaseFinishScreen(
    private val callback: PromotionsUpReference,
    private val navigator: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The id comes from the {packId} placeholder of routes like "purchasepacks/p1". A missing
        // argument makes checkNotNull throw IllegalStateException.
        val packId = navBackStackEntry.arguments?.getString("packId")
        checkNotNull(packId) {
            "Parameter packId not found"
        }

        PackDetailScreen(
            packId = ZoneCardProductId(packId),
            navigateUp = NavigateUpFromPurchaseAction(navigator),
            dismissAction = remember(callback) { PurchaseFinishBackAction(callback = callback) },
            purchaseAction = NavigateToPurchaseFinishAction(navigator)
        )
    }
}
