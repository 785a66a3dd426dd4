/*
 * Builds the composable content for the services-updates list destination. It passes
 * ServiceUpdatesScreen a fixed tab, the list route's strings, the given back and tab callbacks,
 * and a detail navigator built around the same controller.
 */
package app.meep.servicesupdates

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.meep.common.models.servicesUpdates.ServicesUpdatesTab

/**
 * Returns a lambda rather than composing directly, so the caller can register it as destination
 * content; the back-stack entry passed in is not read.
 */
fun ServiceUpdatesDestination(
    tab: ServicesUpdatesTab,
    navigationState: () -> Unit,
    stateHolder: (ServicesUpdatesTab) -> Unit,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ServiceUpdatesScreen(
        tab = tab,
        serviceUpdateStrings = ServiceUpdatesRoute.ServicesListRoute.strings,
        navigateUp = navigationState,
        onServiceUpdateClick = ServiceUpdateDetailNavigation(navController),
        navigateTabs = stateHolder,
    )
}
