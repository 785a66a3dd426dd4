/*
 * Callback that moves up on the controller, the same as NavigateBackLambda.
 */
package app.parking.vehicles

import androidx.navigation.NavHostController

class NavigateUpLambda(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
