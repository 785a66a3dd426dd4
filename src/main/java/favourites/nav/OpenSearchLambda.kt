/*
 * A no-argument callback that navigates the given handler to the search screen route.
 */
package favourites.nav

import app.meep.deeplink.NavRoute.ScreenRoute
import app.meep.deeplink.NavigationHandler

class OpenSearchLambda(private val navigationHandler: NavigationHandler) : () -> Unit {

    override fun invoke() {
        navigationHandler.navigate(ScreenRoute.search)
    }
}
