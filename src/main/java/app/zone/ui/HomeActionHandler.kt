/*
 * Routes each HomePersonalAction to its effect. Navigation requests go to the NavigationHandler
 * with their arguments and pop-up option. Logout only raises the confirmation flag and does not
 * sign out. The two contact actions call their injected navigation callbacks.
 */
package app.zone.ui

import androidx.compose.runtime.MutableState
import app.meep.deeplink.NavigationHandler
import app.nav.screens.NavigateToForm
import app.nav.screens.NavigateToHelp
import kotlinx.coroutines.CoroutineScope

class HomeActionHandler( private val navigator: NavigationHandler,
                        private val onContactForm: NavigateToForm, private val onContactUs: NavigateToHelp,
                         private val logoutConfirmation: MutableState<Boolean>
) {

    suspend operator fun invoke(scope: CoroutineScope, action: HomePersonalAction) {
        // None and ReloadDataAction fall through to the else branch and do nothing here.
        when (action) {
            is HomePersonalAction.NavigateTo -> navigator.navigate(
                navCommand = action.navCommand,
                args = action.arguments,
                optionalArgs = action.optionalArguments,
                popUpOption = action.popUpOption,
            )
            is HomePersonalAction.Logout -> logoutConfirmation.value = true
            is HomePersonalAction.NavigateToContactForm -> onContactForm()
            is HomePersonalAction.NavigateToContactUs -> onContactUs()
            else -> Unit
        }
    }
}
