package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavigationHandler
import locale.SimpleScreen

/**
 * Destination that shows the simple screen
 */
object SimpleScreenLambda {

    /**
     * Builds the destination content; up navigates with [navigator]
     */
    operator fun invoke(navigator: NavigationHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SimpleScreen(upAction = SettingsUpActionRef(navigator))
    }
}
