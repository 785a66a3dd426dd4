/*
 * No-argument callback that navigates to the Alternative screen route with default options.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class NavigateAltActionLambda(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.ScreenRoute.Alternative)
    }
}
