/*
 * A no-argument callback that navigates the given handler to the TimeTables simple route.
 */
package favourites.nav

import app.meep.deeplink.NavRoute.SimpleRoute
import app.meep.deeplink.NavigationHandler

class OpenTimetableLambda(private val navigationHandler: NavigationHandler) : () -> Unit {

    override fun invoke() {
        navigationHandler.navigate(SimpleRoute.TimeTables)
    }
}
