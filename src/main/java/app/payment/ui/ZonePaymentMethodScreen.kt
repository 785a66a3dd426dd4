package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

/**
 * Hosts the payment-method flow in its own NavHost, so every route below shares the token,
 * tracking id and callbacks passed in here.
 */
@Composable
fun ZonePaymentMethodScreen(
    zonePaymentMethodToken: String,
    paymentMethodTrackingId: String,
    screenTitle: String,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    startDestination: String,
) {
    // Remembered so the back stack survives recomposition; it is scoped to this screen, not the
    // app-wide graph.
    val navCtrl = rememberNavController()

    // startDestination must match one of the four routes registered below, or the host has no
    // screen to show.
    NavHost(
        navController = navCtrl,
        startDestination = startDestination,
    ) {
        composable(Route.Main.route) {
            CardScreenContent(
                navController = navCtrl,
                onBack = onBack,
            )
        }
        composable(Route.Add.route) {
            SecretCodeComposable(
                zonePaymentMethodToken = zonePaymentMethodToken,
                navigationController = navCtrl,
            )
        }
        composable(Route.CardCreated.route) { _ ->
            CardCreatedComposable(
                screenTitle = screenTitle,
                paymentMethodTrackingId = paymentMethodTrackingId,
                zonePaymentMethodToken = zonePaymentMethodToken,
                onBackClick = onBack,
                onFinish = onFinish
            )
        }
        composable(Route.AddSecretCode.route) {
            SecretCodeDetailComposable(
                navCtrl = navCtrl
            )
        }
    }
}
