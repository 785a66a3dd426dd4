/*
 * No-argument action that opens the vehicles detail route with one positional argument, the
 * constant true.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

public class NavigateTicketsAction(public val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            navCommand = NavRoute.DetailRoute.vehicles,
            args = listOf(true),
        )
    }
}
