/*
 * Opens the paymentMethodsWebView dialog with the captured zone payment method token as its only
 * argument, as a no-argument function value.
 */
package drarador

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class OpenTokenPaymentScreenAction(
  private val navigationHandler: NavigationHandler,
  private val zonePaymentMethodToken: String,
) : () -> Unit {
  override fun invoke() {
    navigationHandler.navigate(
      NavRoute.DialogRoute.paymentMethodsWebView,
      listOf(zonePaymentMethodToken)
    )
  }
}
