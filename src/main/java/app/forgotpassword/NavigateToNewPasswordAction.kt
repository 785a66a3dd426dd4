/*
 * When invoked, moves the given controller to the "newPassword" route, which SignUpNavGraph
 * registers.
 */
package app.forgotpassword

import androidx.navigation.NavHostController

class NavigateToNewPasswordAction(
    private val navController: NavHostController
) : () -> Unit {
    override operator fun invoke() {
        navController.navigate("newPassword")
    }

}
