package app.signin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.meep.deeplink.NavStateViewModel
import app.meep.login.LoginState
import theme.ThemeColors
import theme.ThemeTypography

class SignInDestination(
    private val colors: ThemeColors,
    private val typography: ThemeTypography,
    private val savedStateHandle: NavStateViewModel,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // remember reads the error once per composition entry; remove consumes it so it is not
        // shown again on return.
        val error = remember {
            savedStateHandle.entries.remove("signInError") as? LoginState
        }
        // Falls back to false when the entry carries no arguments.
        val passwordChanged = backStackEntry.arguments?.getBoolean("passwordChanged") ?: false
        // The first two parameters are passed as null from this destination.
        SignInScreen(
            null,
            null,
            error,
            passwordChanged,
            NavigateToForgotPassword(
                navController = navController,
            ),
            colors,
            typography,
            SubmitCreateAccount(
                savedStateHandle = savedStateHandle,
                navController = navController,
            ),
        )
    }
}
