/*
 * No-argument callback that navigates to the Final screen route with default options.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class NavigateFinalActionLambda(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.ScreenRoute.Final)
    }
}
