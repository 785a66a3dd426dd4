/*
 * Opens account creation from sign-in data. The identity card types go into the shared navigation
 * state, while the username, encoded password and resume flag go into the route query.
 */
package app.signin

import androidx.navigation.NavHostController
import app.meep.deeplink.NavStateViewModel
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class SubmitCreateAccount(
    private val savedStateHandle: NavStateViewModel,
    private val navController: NavHostController,
) : (SignUpInitialData) -> Unit {
    override fun invoke(currentState: SignUpInitialData) {
        // Stored under "identityCardTypes" before navigating.
        savedStateHandle.entries["identityCardTypes"] = currentState.identityCardType
        // Encoding keeps characters such as "&", "=" or "?" in the password from breaking the
        // query; for example "a&b" becomes "a%26b". A null password stays null and is left out of
        // the route.
        val encodedPass = currentState.password?.let { rawPass ->
            URLEncoder.encode(rawPass, StandardCharsets.UTF_8.name())
        }
        val createAccountRoute = Route2.CreateAccount.buildCreateAccountRoute(
            userName = currentState.userName,
            pass = encodedPass,
            isAlsaPlusAvailable = false,
            isResumeSignUp = currentState.isResumeSignUp,
        )
        navController.navigate(createAccountRoute)
    }
}
