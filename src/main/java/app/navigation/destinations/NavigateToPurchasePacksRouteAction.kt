/*
 * Navigation options that pop back to the purchase packs entry and remove it too, matched by its
 * route template rather than a concrete pack id; the purchase finish navigation uses them.
 */
package app.navigation.destinations

import androidx.navigation.NavOptionsBuilder

internal class NavigateToPurchasePacksRouteAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(
        navOptionsBuilder: NavOptionsBuilder
    ) {
        navOptionsBuilder.popUpTo(Route2.PurchasePacks.route, popUpToBuilder = PopUpToStartInclusiveAction.instance)
    }

    companion object {
        val instance = NavigateToPurchasePacksRouteAction()
    }
}
