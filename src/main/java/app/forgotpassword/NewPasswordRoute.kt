/*
 * Renders the "newPassword" destination through SignUpContent, with the view model, a submit
 * action and the password-changed callback.
 */
package app.forgotpassword

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.signin.PasswordChangedNavAction
import app.tracking.events.Tracker

class NewPasswordRoute(
    private val viewModel: ForgotPasswordViewModel,
    private val onNavigate: PasswordChangedNavAction,
    private val eventSink: Tracker,
    private val navController: NavHostController,
    private val onBack: () -> Unit
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The submit action is rebuilt on each recomposition and captures this entry, so its route
        // lookup resolves this destination.
        SignUpContent(
            viewModel,
            SubmitNewPasswordAction(entry, eventSink, navController, onBack),
            onNavigate,
        )
    }
}
