/*
 * Composes the services updates screen, picking its initial tab from the entry's selectedTabSecond
 * argument and wiring the back and navigate callbacks.
 */
package app.search.flow

import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import app.meep.common.models.servicesUpdates.ServicesUpdatesTab
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.meep.servicesupdates.ServicesUpdatesScreen
import androidx.navigation.NavBackStackEntry

public class ServicesUpdatesRoute(public val navigator: NavigationHandler) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        val map = backStackEntry.arguments
        // A missing bundle or key leaves the tab null. A present string must match a
        // ServicesUpdatesTab name exactly, or valueOf throws IllegalArgumentException.
        val servicesUpdatesTab = map?.getString(NavArg.selectedTabSecond.key)?.let { ServicesUpdatesTab.valueOf(it) }
        val dismissRef = NavigateUpReference(navigator)
        val compoundRef = NavigateTabsAction(navigator)
        ServicesUpdatesScreen(selectedTabInitial = servicesUpdatesTab, onGoBackReference = dismissRef, navigateReference = compoundRef)
    }
}
