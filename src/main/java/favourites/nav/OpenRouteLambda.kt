/*
 * A no-argument callback that navigates the given handler to the wallet dialog route.
 */
package favourites.nav

import app.meep.deeplink.NavRoute.DialogRoute
import app.meep.deeplink.NavigationHandler

class OpenRouteLambda(private val navigationHandler: NavigationHandler) : () -> Unit {

    override fun invoke() {
        navigationHandler.navigate(DialogRoute.wallet)
    }
}
