/*
 * Renders the top-up web view from a back stack entry whose arguments hold a payment method token
 * and a top-up method name. When both are present it shows TopUpScreen with a callback built
 * around UpReference. When either is missing it navigates up once instead.
 */
package drarador

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.topup.webview.TopUpMethod
import app.topup.webview.TopUpScreen

class PaymentTokenComposable(private val callbacks: NavigationHandler) {

  @Composable
  operator fun invoke(
    swipeDismissableNavHost: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
  ) {
    val bundle = backStackEntry.arguments
    val token = bundle
      ?.getString(NavArg.paymentMethodToken.key)
      ?.let { PaymentMethodToken(it) }
    // TopUpMethod.valueOf throws IllegalArgumentException if the stored name matches no constant;
    // only a missing name gives null.
    val method = backStackEntry?.arguments
      ?.getString(NavArg.topUpMethodName.key)
      ?.let { TopUpMethod.valueOf(it) }

    if (token != null && method != null) {
      TopUpScreen(
        paymentMethodToken = token.value,
        topUpMethod = method,
        callback = navigation.UpReference(UpReference(callbacks)),
      )
    } else {
      LaunchedEffect(Unit) {
        SuspendUpAction(callbacks).invoke()
      }
    }
  }
}
