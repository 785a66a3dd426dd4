/*
 * No-argument callback that navigates to the personal area navigation plain route, with default
 * options.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class NavigateMenuActionLambda(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.PlainRoute.personalAreaNavigation)
    }
}
