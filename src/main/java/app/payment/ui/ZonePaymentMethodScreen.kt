/*
 * Hosts a navigation graph with four routes from ZonePaymentMethodRoute: main, add, card created
 * and add secret code. startDestination picks the first screen shown. The controller is remembered
 * here and passed to the screens that navigate. Each route builds a composable object and invokes
 * it with that route's scope and back-stack entry.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

@Composable
fun ZonePaymentMethodScreen(
    zonePaymentMethodToken: String,
    paymentMethodTrackingId: String,
    screenTitle: String,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    startDestination: String,
) {
    val navCtrl = rememberNavController()

    NavHost(
        navController = navCtrl,
        startDestination = startDestination,
    ) {
        composable(ZonePaymentMethodRoute.Main.route) {
            CardScreenContent(
                navController = navCtrl,
                action = onBack,
            ).invoke(this, it)
        }
        composable(ZonePaymentMethodRoute.Add.route) {
            SecretCodeComposable(
                secretCode = zonePaymentMethodToken,
                navController = navCtrl,
            ).invoke(this, it)
        }
        // The created-card screen gets no card number or expiry date and uses the token as its
        // title. Success calls onFinish and cancel calls onBack.
        composable(ZonePaymentMethodRoute.CardCreated.route) { entry ->
            CardCreatedComposable(
                cardNumber = null,
                expiredDate = null,
                title = zonePaymentMethodToken,
                onSuccess = onFinish,
                onCancel = onBack
            ).invoke(this, entry)
        }
        composable(ZonePaymentMethodRoute.AddSecretCode.route) {
            SecretCodeDetailComposable(
                navController = navCtrl
            ).invoke(this, it)
        }
    }
}
