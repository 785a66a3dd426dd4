/*
 * Renders the "requestUserName" destination through showContactScreen. It passes the view model, a
 * callback that navigates to "newPassword", the support-link action and a SubmitUserNameAction
 * tied to this back stack entry.
 */
package app.forgotpassword

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.signin.SupportLinkAction
import app.tracking.events.Tracker

class RequestUserNameRoute(
    private val viewModel: ForgotPasswordViewModel,
    private val onAction: SupportLinkAction,
    private val navController: NavHostController,
    private val eventSink: Tracker,
    private val navHostController: NavHostController,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // navController serves forward navigation and navHostController serves the submit action;
        // SignUpNavGraph is given the same controller for both.
        showContactScreen(
            viewModel,
            NavigateToNewPasswordAction(navController),
            onAction,
            SubmitUserNameAction(entry, eventSink, navHostController, onBack)
        )
    }
}
