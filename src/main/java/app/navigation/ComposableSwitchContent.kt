package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.favourites.ui.FavouritesScreen
import app.meep.deeplink.NavigationHandler
import app.search.flow.NavigateToRouteRLambdaAlt
import app.search.flow.ToMainFunctionReferenceAlt
import app.search.flow.UpFunctionReference

/**
 * One class serves two screens, chosen by kind; the type of navigator must match kind or the cast
 * fails.
 */
class ComposableSwitchContent(private val navigator: Any, private val kind: Int) :
    (Any, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * The scope parameter is typed Any, so this content is not tied to AnimatedContentScope.
     */
    override fun invoke(scope: Any, entry: NavBackStackEntry, composer: Composer, changed: Int): Unit {
        // kind 0 holds a NavController, any other kind holds a NavigationHandler
        when (this.kind) {
            0 -> {
                FavouritesScreen(PopBackStackAction(navigator = this.navigator as NavController), composer, 0);
            }
            else -> {
                // Throws ClassCastException if a non-zero kind was built with a NavController.
                val handler = this.navigator as NavigationHandler
                // Each NavigationHandler action is wrapped as its own callback: up, toMain and
                // route navigation.
                TicketsScreen(
                    UpFunctionReference(0, handler, NavigationHandler::class.java, "up", "up()V", 0),
                    ToMainFunctionReferenceAlt(0, handler, NavigationHandler::class.java, "toMain", "toMain()V", 0),
                    NavigateToRouteRLambdaAlt(handler),
                    composer,
                    0,
                );
            }
        }
    }
}
