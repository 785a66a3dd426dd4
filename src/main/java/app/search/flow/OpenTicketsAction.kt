/*
 * Navigates to the TICKETS screen route with default options, no arguments and no stored state.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class OpenTicketsAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(
        navCommand = NavRoute.ScreenRoute.TICKETS,
    )
}
