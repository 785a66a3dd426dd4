package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/**
 * Opens the app's sign-in from a screen that needs a signed-in user (the promotions host's login
 * options; another version passes it as `onOpenLogin`).
 */
class NavigateToSignInLambda(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(NavRoute.DetailRoute.signIn)
}
