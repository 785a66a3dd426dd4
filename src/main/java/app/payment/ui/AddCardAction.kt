/*
 * Callable action that navigates the given controller to the add-payment-method route.
 */
package app.payment.ui

import androidx.navigation.NavHostController

class AddCardAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigate(ZonePaymentMethodRoute.Add.route)
    }
}
