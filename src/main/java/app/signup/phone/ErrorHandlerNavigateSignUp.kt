/*
 * Wraps an error callback so that, after the LoginState is passed to it, navigation always goes to
 * the sign-up finished route.
 */
package app.signup.phone

import androidx.navigation.NavHostController
import app.meep.login.LoginState

class ErrorHandlerNavigateSignUp(
    private val onError: (LoginState) -> Unit,
    private val navController: NavHostController
) : (LoginState) -> Unit {
    override fun invoke(error: LoginState) {
        onError(error)
        navController.navigate(SignUpDestination.SignUpFinished.route)
    }

}
