/*
 * A composable route entry that renders AuthNavGraph. Its onNavigateUp callback is wired to
 * navigator.up, so leaving the graph goes back through the shared NavigationHandler.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavigationHandler
import app.meep.identity.AuthNavGraph

internal class NavigateUpRoute(private val navigator: NavigationHandler) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AuthNavGraph(
            onNavigateUp = navigator::up,
        )
    }
}
