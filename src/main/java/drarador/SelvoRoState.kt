package drarador

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.payment.ui.ZonePaymentMethodRoute
import app.payment.ui.ZonePaymentMethodScreen

/**
 * The wallet's add item of a bank card zone payment method (`DialogRoute.addTalvoriaCard`): the card's flow
 * ([ZonePaymentMethodScreen]) from its onboarding sheet, for the zone payment method token of the route.
 */
class SelvoRoState(private val callbacks: NavigationHandler) {
  @Composable
  operator fun invoke(backStackEntry: NavBackStackEntry) {
    ZonePaymentMethodScreen(
      zonePaymentMethodToken = backStackEntry.arguments?.getString(NavArg.zonePaymentMethodToken.key).orEmpty(),
      paymentMethodTrackingId = "",
      screenTitle = "",
      onBack = UpReference(callbacks),
      onFinish = UpReference(callbacks),
      startDestination = ZonePaymentMethodRoute.Main.route,
    )
  }
}
