/*
 * Callback that navigates to the sign-in detail route; ServicesComposable hands it to the lottery
 * host.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class NavigateRootActionLambda(
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        navigator.navigate(NavRoute.DetailRoute.signIn)
    }
}
