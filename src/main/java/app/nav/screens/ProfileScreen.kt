/*
 * Renders the personalArea route, giving the content the navigator plus actions that open the
 * contact form and contact info.
 */
package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavigationHandler
import app.zone.ui.HomePersonalScreenContent

class ProfileScreen(private val nav: NavigationHandler) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // The call returns a value that is invoked right away.
        HomePersonalScreenContent(
            navigator = nav,
            modifier = NavigateToForm(nav),
            state = NavigateToHelp(nav)
        )()
    }
}
