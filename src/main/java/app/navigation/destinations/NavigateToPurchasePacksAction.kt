/*
 * Opens the purchase screen for the chosen product by putting its id value into the route: id
 * value "p1" gives "purchasepacks/p1", with no encoding.
 */
package app.navigation.destinations

import androidx.navigation.NavHostController
import app.meep.domain.models.paymentmethod.ZoneCardProduct

internal class NavigateToPurchasePacksAction(
    private val navigator: NavHostController,
) : (ZoneCardProduct) -> Unit {
    override fun invoke(product: ZoneCardProduct) {
        navigator.navigate(
            Route2.PurchasePacks.route.replace("{packId}", product.id.value)
        )
    }
}
