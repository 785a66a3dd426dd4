/*
 * Sets the shouldNavigateToSignIn flag in the shared state holder, then opens sign-in with
 * PopUpOption.CURRENT.
 */
package app.search.flow

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler
import app.meep.deeplink.PopUpOption

class OpenSignInAction(
    private val stateHolder: NavStateViewModel,
    private val navigator: NavigationHandler,
) : () -> Unit {
    override fun invoke() {
        // The flag is set before navigating, so it is already visible to any reader once sign-in
        // opens.
        stateHolder.entries["shouldNavigateToSignIn"] = true

        navigator.navigate(
            navCommand = NavRoute.DetailRoute.signIn,
            popUpOption = PopUpOption.CURRENT,
        )
    }
}
