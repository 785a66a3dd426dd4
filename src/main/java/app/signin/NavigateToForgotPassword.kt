/*
 * Callback with no arguments that navigates to the forgot-password destination through its path
 * pattern.
 */
package app.signin

import androidx.navigation.NavHostController

class NavigateToForgotPassword(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(Route2.ForgotPassword.path)
    }
}
