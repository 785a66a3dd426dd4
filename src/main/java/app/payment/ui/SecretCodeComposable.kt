/*
 * Destination content for the secret-code step. It shows AddCardScreen with the stored token, a
 * back action, a handler that opens the secret-code URL route, and navigation to the card-created
 * screen.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class SecretCodeComposable(private val secretCode: String?, private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedContentScope, someValue: NavBackStackEntry) {
        // A null secretCode is passed on as an empty token.
        AddCardScreen(
            zonePaymentMethodToken = this.secretCode.orEmpty(),
            navigateBack = NavigateBackAction(navController),
            secretCodeUrlHandler = SecretCodeUrlHandler(navController),
            cardCreatedNavigation = CardCreatedNavigation(navController)
        )
    }
}
