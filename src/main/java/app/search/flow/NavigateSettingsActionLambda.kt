/*
 * Callback that navigates to the wallet dialog route; ServicesComposable hands it to the lottery
 * host.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class NavigateSettingsActionLambda(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.DialogRoute.wallet)
    }
}
