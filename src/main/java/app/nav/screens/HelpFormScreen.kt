/*
 * Renders the contact route by choosing a ContactNavHost start destination from the entry's string
 * arguments, then handing it the snackbar state and back and submit actions.
 */
package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.contact.ui.ContactDestination
import app.contact.ui.ContactNavHost
import app.contact.forms.FormType
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.snackbar.SnackbarsHostState

class HelpFormScreen(
    private val formState: SnackbarsHostState,
    private val nav: NavigationHandler
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        val startDestination =
            entry.arguments?.getString(NavArg.contactNavigationStartDestination.key)

        val sourceScreenName = entry.arguments?.getString(NavArg.sourceScreenName.key)

        // Only an exact "form" opens the form, and the source is matched by exact enum name:
        // NavigateToProfileForm's PROFILE picks an entry named PROFILE if one exists, while
        // NavigateToForm sends none and gets HELP_CENTER. Null arguments or any other value start
        // on Info.
        val startingDestination = if (startDestination == "form") {
            ContactDestination.Form(
                sourceScreen = FormType.entries.find { it.name == sourceScreenName } ?: FormType.HELP_CENTER
            )
        } else {
            ContactDestination.Info
        }

        ContactNavHost(
            startDestination = startingDestination,
            snackbarHostState = formState,
            onBack = SettingsUpActionRef(nav),
            onSubmit = FinishActionRef(nav)
        )
    }
}
