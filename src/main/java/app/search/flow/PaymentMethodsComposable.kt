/*
 * Destination that shows the payment methods screen and ignores its scope and back stack entry.
 * Picking a method runs PaymentMethodSelectedLambda, which navigates to that method's detail
 * screen with the CURRENT pop-up option.
 */
package app.search.flow

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavigationHandler
import paymentmethods.paymentMethodsScreen

class PaymentMethodsComposable(
    private val navigator: NavigationHandler,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        paymentMethodsScreen(
            onPaymentMethodSelected = PaymentMethodSelectedLambda(
                navigator,
            ),
        )
    }
}
