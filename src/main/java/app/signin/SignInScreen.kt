/*
 * Builds the sign-in screen for a navigation back-stack entry and wires its callbacks to
 * navigation. A login error left in the shared navigation state under "signInError" is taken out
 * and shown, and the passwordChanged argument is read from the entry. The forgot-password and
 * sign-up callbacks navigate through the same controller, and back goes through navigateOrBack.
 */
package app.signin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.meep.deeplink.NavStateViewModel
import app.meep.login.LoginState
import app.nav.screens.BackUpReference
import app.nav.screens.NavigateOrBack

class SignInDestination(
    private val backUp: BackUpReference,
    private val navigateOrBack: NavigateOrBack,
    private val savedStateHandle: NavStateViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The removal happens inside remember, so it runs on the first composition only; the error
        // is consumed then and is not read again on recomposition.
        val error = remember {
            savedStateHandle.entries.remove("signInError") as? LoginState
        }
        // A missing argument bundle or key gives false.
        val passwordChanged = backStackEntry.arguments?.getBoolean("passwordChanged") ?: false
        // The view model and the email validator keep their defaults here.
        SignInScreen(
            loginState = error,
            passwordChanged = passwordChanged,
            onForgotPassword = NavigateToForgotPassword(
                navController = navController,
            ),
            backUp = backUp,
            onBack = navigateOrBack,
            onSignUp = SubmitCreateAccount(
                savedStateHandle = savedStateHandle,
                navController = navController,
            ),
        )
    }
}
