/*
 * Opens the contact form with source PROFILE; HelpFormScreen matches that name against FormType
 * entries, falling back to HELP_CENTER. DeleteAccountScreen uses it.
 */
package app.nav.screens

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute.DetailRoute
import app.meep.deeplink.NavigationHandler

class NavigateToProfileForm(private val navigator: NavigationHandler) : () -> Unit {
    override fun invoke() {
        navigator.navigate(
            navCommand = DetailRoute.contact,
            optionalArgs = mapOf(
                NavArg.contactNavigationStartDestination to "form",
                NavArg.sourceScreenName to "PROFILE"
            )
        )
    }
}
