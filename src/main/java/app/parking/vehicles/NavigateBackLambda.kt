/*
 * Callback that moves up one level on the controller's back stack.
 */
package app.parking.vehicles

import androidx.navigation.NavHostController

class NavigateBackLambda(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
