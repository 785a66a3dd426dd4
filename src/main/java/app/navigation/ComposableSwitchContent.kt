/*
 * Composable destination body that picks its screen by kind and casts the untyped navigator to
 * match. Kind 0 shows FavouritesScreen with a pop-back action. Any other kind shows TicketsScreen
 * wired to up, to-main and sign-in callbacks built from a NavigationHandler.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.favourites.ui.FavouritesScreen
import app.meep.deeplink.NavigationHandler
import app.search.flow.TravelCardNavigateToSignInLambda
import app.search.flow.ToMainReference

class ComposableSwitchContent(private val navigator: Any, private val kind: Int) :
    @Composable (Any, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: Any, entry: NavBackStackEntry): Unit {
        // kind 0 holds a NavController, any other kind holds a NavigationHandler
        when (this.kind) {
            // NavGraphBuilderAction passes kind 0 together with its NavHostController, so that
            // caller always takes this branch.
            0 -> {
                FavouritesScreen(PopBackStackAction(navigator = this.navigator as NavController));
            }
            else -> {
                val handler = this.navigator as NavigationHandler
                TicketsScreen(
                    handler::up,
                    ToMainReference(handler),
                    TravelCardNavigateToSignInLambda(handler),
                );
            }
        }
    }
}
