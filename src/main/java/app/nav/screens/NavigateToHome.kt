/*
 * Navigates to the signIn route, which SettingsNavGraph renders with ProfileEntryScreen.
 */
package app.nav.screens

import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavigationHandler

class NavigateToHome(private val nav: NavigationHandler) : () -> Unit {
    override fun invoke() {
        nav.navigate(
            navCommand = DetailRoute.signIn
        )
    }
}
