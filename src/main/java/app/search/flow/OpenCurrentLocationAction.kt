/*
 * Opens the sign-in detail route with PopUpOption.CURRENT. This is the same call OpenSignInAction
 * makes, but it writes no navigation state first.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

class OpenCurrentLocationAction(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() = navigator.navigate(
        navCommand = NavRoute.DetailRoute.signIn,
        popUpOption = PopUpOption.CURRENT,
    )
}
