/*
 * Wraps popBackStack as a no-argument callback for this controller.
 */
package routelines

import androidx.navigation.NavHostController

internal class PopBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
