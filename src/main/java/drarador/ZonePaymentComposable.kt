/*
 * Renders the zone payment web view from a back stack entry that holds a zone payment method token
 * and an optional isNewRenrinex flag. With a token it shows ZonePaymentWebView, with up clicks
 * going to the handler's up and actions to ActionHandler. Without a token it runs InitErrorHandler
 * once.
 */
package drarador

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import app.meep.deeplink.NavArg
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.paymentmethod.ZonePaymentMethodToken
import app.paymentmethods.webview.ZonePaymentWebView

class ZonePaymentComposable(private val callbacks: NavigationHandler) {

  @Composable
  operator fun invoke(
    swipeDismissableNavHost: AnimatedContentScope,
    backstackEntry: NavBackStackEntry,
  ) {
    val bundle = backstackEntry.arguments
    val token = bundle
      ?.getString(NavArg.zonePaymentMethodToken.key)
      ?.let { ZonePaymentMethodToken(it) }
    // Bundle.getBoolean returns false for an absent key, and the elvis covers a null bundle.
    val isNewRenriNex = backstackEntry.arguments
      ?.getBoolean(NavArg.isNewRenrinex.key) ?: false

    if (token != null) {
      ZonePaymentWebView(
        token = token,
        isNewRenriNex = isNewRenriNex,
        onUpClick = UpReference(callbacks),
        onActionClick = ActionHandler(callbacks),
      )
    } else {
      LaunchedEffect(Unit) {
        InitErrorHandler(callbacks).invoke()
      }
    }
  }
}
