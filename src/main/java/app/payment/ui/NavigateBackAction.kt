/*
 * Action that pops the controller's back stack by one entry when invoked.
 */
package app.payment.ui

import androidx.navigation.NavHostController

class NavigateBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
