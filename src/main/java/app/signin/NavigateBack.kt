/*
 * Callback with no arguments that moves the navigation stack up one level.
 */
package app.signin

import androidx.navigation.NavHostController

class NavigateBack(
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
