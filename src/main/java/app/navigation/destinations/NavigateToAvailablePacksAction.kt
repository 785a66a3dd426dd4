/*
 * Opens the packs list on its AVAILABLE tab by filling the route template, so the route becomes
 * "packs/AVAILABLE".
 */
package app.navigation.destinations

import androidx.navigation.NavHostController

internal class NavigateToAvailablePacksAction(
    private val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            Route2.PacksList.route.replace("{selectedTab}", "AVAILABLE")
        )
    }
}
