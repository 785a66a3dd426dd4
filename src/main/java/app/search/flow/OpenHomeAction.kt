package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/**
 * Opens the home dialog route with the navigator's default options.
 */
class OpenHomeAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(
        navCommand = NavRoute.DialogRoute.HOME_DIALOG,
    )
}
