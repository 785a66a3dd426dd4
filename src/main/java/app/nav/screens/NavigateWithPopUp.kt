/*
 * Pops the back stack up to and including signIn; NavigateOrBack applies it when opening a route.
 */
package app.nav.screens

import androidx.navigation.NavOptionsBuilder
import app.meep.deeplink.NavRoute.DetailRoute

object NavigateWithPopUp : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(DetailRoute.signIn.uri, PopUpToInclusive)
    }
}
