package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/**
 * Opens the sign-in (the sheets' "sign in to book"; NavRoute.DetailRoute.signIn) with the navigator's default options.
 */
class OpenHomeAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(
        navCommand = NavRoute.DetailRoute.signIn,
    )
}
