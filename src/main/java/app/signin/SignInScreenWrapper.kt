/*
 * Captures the sign-in route's arguments so the route can be invoked later as a parameterless
 * composable. Invoking it passes every captured value to SignInRoute unchanged and in the same
 * order.
 */
package app.signin

import androidx.compose.runtime.Composable
import app.meep.login.LoginState
import app.nav.screens.BackUpReference
import app.nav.screens.NavigateOrBack

class SignInScreenWrapper(
    private val viewModel: SignInViewModel,
    private val emailValidator: (String) -> Boolean,
    private val loginState: LoginState?,
    private val rememberPassword: Boolean,
    private val onCancel: ForgotPasswordReference,
    private val onRetry: BackUpReference,
    private val onSignIn: NavigateOrBack,
    private val onResult: SharingCommand
) {
    @Composable
    operator fun invoke() {
        SignInRoute(
            viewModel,
            emailValidator,
            loginState,
            rememberPassword,
            onCancel,
            onRetry,
            onSignIn,
            onResult
        )
    }
}
