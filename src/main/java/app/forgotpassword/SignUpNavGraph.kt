/*
 * Registers the two forgot-password destinations, "requestUserName" and "newPassword", on a
 * NavGraphBuilder. Each one builds its route object and invokes it with the composable's
 * AnimatedContentScope and back stack entry. These route strings must match the start destination
 * in SignUpScreenContent and the target of NavigateToNewPasswordAction.
 */
package app.forgotpassword

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.signin.PasswordChangedNavAction
import app.signin.SupportLinkAction
import app.tracking.events.Tracker

class SignUpNavGraph(
    private val viewModel: ForgotPasswordViewModel,
    private val onAction: SupportLinkAction,
    private val navController: NavHostController,
    private val eventSink: Tracker,
    private val navHostController: NavHostController,
    private val onBack: () -> Unit,
    private val onNavigate: PasswordChangedNavAction
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(builder: NavGraphBuilder) {
        // A new route object is built each time this destination composes; it only forwards the
        // constructor values it was given.
        builder.composable(route = "requestUserName") {
            RequestUserNameRoute(
                viewModel,
                onAction,
                navController,
                eventSink,
                navHostController,
                onBack
            )(this, it)
        }

        builder.composable(route = "newPassword") {
            NewPasswordRoute(
                viewModel,
                onNavigate,
                eventSink,
                navHostController,
                onBack
            )(this, it)
        }
    }
}
