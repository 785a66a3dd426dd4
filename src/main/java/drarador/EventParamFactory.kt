package drarador

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.payment.ui.CardCreatedComposable

/**
 * A linked bank card of the wallet (`DialogRoute.talvoriaCard`): its number and expiry from the route, shown by the card
 * registration screen ([CardCreatedComposable]), whose security code goes to the route's zone payment method token.
 */
class EventParamFactory(private val callbacks: NavigationHandler) {
  @Composable
  operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
    val arguments = backStackEntry.arguments
    CardCreatedComposable(
      cardNumber = arguments?.getString(NavArg.cardNumber.key),
      expiredDate = arguments?.getString(NavArg.cardExpiration.key),
      title = arguments?.getString(NavArg.zonePaymentMethodToken.key).orEmpty(),
      onSuccess = UpReference(callbacks),
      onCancel = UpReference(callbacks),
    ).invoke(scope, backStackEntry)
  }
}
