/*
 * Opens the packs list on its YOUR tab and pops any packs list entry already on the stack, so only
 * this one remains.
 */
package app.navigation.destinations

import androidx.navigation.NavHostController

internal class NavigateToYourPacksAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            Route2.PacksList.route.replace("{selectedTab}", "YOUR"),
            NavigateToPacksListTabAction.instance,
        )
    }
}
