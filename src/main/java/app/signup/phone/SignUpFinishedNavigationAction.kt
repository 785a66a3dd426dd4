/*
 * A no-argument callback object that navigates the given controller to the sign-up finished route.
 */
package app.signup.phone

import androidx.navigation.NavHostController

class SignUpFinishedNavigationAction(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(SignUpDestination.SignUpFinished.route)
    }
}
