package drarador

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

/**
 * Like OpenTokenPaymentScreenAction, but also sets isNewRenrinex to true as an optional argument.
 */
class OpenPaymentScreenWithFlagAction(
  private val navigationHandler: NavigationHandler,
  private val zonePaymentMethodToken: String,
) : () -> Unit {
  override fun invoke() {
    navigationHandler.navigate(
      navCommand = NavRoute.DialogRoute.paymentMethodsWebView,
      args = listOf(zonePaymentMethodToken),
      optionalArgs = mapOf(NavArg.isNewRenrinex to true)
    )
  }
}
