package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.NavigationHandlerDefaults

/**
 * Opens the detail route with a single true argument.
 */
public class NavigateTicketsAction(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigateWithDefaults(
            route = NavRoute.DetailRoute.s,
            arguments = listOf(true),
        )
    }
}
