/*
 * Opens the contact route with ContactDestination.Info.ROUTE as start value; HelpFormScreen shows
 * the form only for "form", otherwise Info.
 */
package app.nav.screens

import app.contact.ui.ContactDestination
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavigationHandler

class NavigateToHelp(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            navCommand = DetailRoute.contact,
            optionalArgs = mapOf(
                NavArg.contactNavigationStartDestination to ContactDestination.Info.ROUTE
            )
        )
    }
}
