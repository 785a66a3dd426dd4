package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.NavigationHandlerDefaults

/**
 * Same target as NavigateHomeAction.
 */
public class NavigateHomeTabAction(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithDefaults(NavRoute.DialogRoute.l)
    }
}
