/*
 * Opens the purchase finish destination; its options first pop the purchase packs entry
 * inclusively, so going back from finish skips the purchase screen.
 */
package app.navigation.destinations

import androidx.navigation.NavHostController

internal class NavigateToPurchaseFinishAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            route = Route2.PacksPurchaseFinish.route,
            builder = NavigateToPurchasePacksRouteAction.instance
        )
    }
}
