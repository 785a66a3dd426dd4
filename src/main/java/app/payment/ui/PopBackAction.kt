/*
 * Action that pops the top entry off the given controller's back stack.
 */
package app.payment.ui

import androidx.navigation.NavHostController

class PopBackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
