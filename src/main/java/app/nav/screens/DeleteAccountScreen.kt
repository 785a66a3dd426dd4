/*
 * Renders the deleteAccount route, giving the content the signed-in user's email and callbacks for
 * back, failure, success and opening the contact form.
 */
package app.nav.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import account.DeleteAccountScreen as DeleteAccountContent
import app.auth.AuthRepository
import org.koin.compose.koinInject
import app.meep.deeplink.NavStateViewModel
import app.meep.deeplink.NavigationHandler

class DeleteAccountScreen(
    private val savedStateHolder: NavStateViewModel,
    private val nav: NavigationHandler
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Back and failure both just go up, success runs DeleteAccountAction, and the email is
        // null whenever getUserInfo returns null.
        DeleteAccountContent(
            accountKey = koinInject<AuthRepository>().getUserInfo()?.email,
            navigateUp = UpReference(nav)::up,
            onDeleteAccountFailed = { UpReference(nav).up() },
            onDeleteAccountSuccess = DeleteAccountAction(savedStateHolder, nav),
            openContactForm = NavigateToProfileForm(nav)
        )
    }
}
