/*
 * No-argument callback that navigates to the History tab route with default options.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class NavigateHistoryActionLambda(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.TabRoute.History)
    }
}
