/*
 * A composable route entry that shows WebPageScreen. Its up navigation goes to navigator.up on the
 * shared NavigationHandler.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavigationHandler
import webpage.WebPageScreen

internal class WebPageRoute(private val navigator: NavigationHandler) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        WebPageScreen(
            onNavigateUp = navigator::up,
        )
    }
}
