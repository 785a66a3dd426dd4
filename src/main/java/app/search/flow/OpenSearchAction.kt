/*
 * Navigates to the search screen with the navigator's default options and stores nothing in
 * navigation state.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class OpenSearchAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(
        navCommand = NavRoute.ScreenRoute.search,
    )
}
