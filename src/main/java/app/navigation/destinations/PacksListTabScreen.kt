/*
 * Destination content for the packs list route. It reads the selected tab from the back stack
 * entry and passes it to the zone card screen together with up, dismiss and purchase navigation
 * actions and the snackbar state.
 */
package app.navigation.destinations

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.meep.zonecard.ZoneCardScreen
import app.search.flow.PromotionsUpReference
import app.snackbar.SnackbarsHostState

internal class PacksListTabScreen(
    private val callback: PromotionsUpReference,
    private val dependencies: SnackbarsHostState,
    private val navigator: NavHostController,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The tab comes from the {selectedTab} placeholder, so "packs/YOUR" yields "YOUR". When
        // the argument is missing, checkNotNull throws IllegalStateException with the message
        // below.
        val selectedTabRoute = navBackStackEntry.arguments?.getString("selectedTab")
        checkNotNull(selectedTabRoute) {
            "Parameter selectedTab not found"
        }

        ZoneCardScreen(
            navigateUp = NavigateUpAction(navigator = navigator),
            dismissAction = remember(callback) { PacksListDismissAction(callback = callback) },
            selectedTabRoute = selectedTabRoute,
            handleNavigateToPurchase = NavigateToPurchasePacksAction(navigator = navigator),
            dependencies = dependencies
        )
    }
}
