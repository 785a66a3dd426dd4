package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/**
 * Sends a signed-out user who picked a bookable result to sign-in.
 */
class NavigateToRoutesAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(navCommand = NavRoute.DetailRoute.signIn)
    }
}
