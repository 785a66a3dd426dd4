package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.parking.vehicles.vehicleNavHost

/**
 * Destination that shows the vehicle nav host
 */
object BackHandlerScreen {

    /**
     * Builds the destination content; up navigates with [navigator]
     */
    operator fun invoke(navigator: NavigationHandler): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val showSubscriptions = backStackEntry.arguments?.getBoolean(NavArg.showSubscriptions.key) ?: true

        vehicleNavHost(
            viewModel = navigator::up,
            showBack = showSubscriptions,
            callbacks = NavigateToHome(navigator)
        )
    }
}
