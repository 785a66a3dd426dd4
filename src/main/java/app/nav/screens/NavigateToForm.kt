/*
 * Opens the contact route on its form; with no source screen passed, HelpFormScreen falls back to
 * HELP_CENTER.
 */
package app.nav.screens

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavigationHandler

class NavigateToForm(private val nav: NavigationHandler) : () -> Unit {
    override fun invoke() {
        nav.navigate(
            navCommand = DetailRoute.contact,
            optionalArgs = mapOf(
                NavArg.contactNavigationStartDestination to "form"
            )
        )
    }
}
