package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/**
 * Opens the shuttle screen for a result whose most relevant zone is a shuttle.
 */
class NavigateToShuttleAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(navCommand = NavRoute.ScreenRoute.shuttle)
    }
}
