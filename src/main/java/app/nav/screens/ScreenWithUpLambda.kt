package app.nav.screens

import app.ui.about.AboutScreen
import app.transit.routedetail.UpActionRef
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavigationHandler

/**
 * Destination that shows the about screen
 */
object ScreenWithUpLambda {

    /**
     * Builds the destination content; up navigates with [navigator]
     */
    operator fun invoke(navigator: NavigationHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        AboutScreen(action = UpActionRef(navigator))
    }
}
