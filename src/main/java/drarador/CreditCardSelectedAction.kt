/*
 * Opens the topUpWenView dialog route with the captured payment method token followed by the
 * literal "CREDIT_CARD" as positional arguments.
 */
package drarador

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class CreditCardSelectedAction(
  private val navigationHandler: NavigationHandler,
  private val paymentMethodToken: String,
) : (String) -> Unit {
  override fun invoke(selectedCard: String) {
    navigationHandler.navigate(
      NavRoute.DialogRoute.topUpWenView,
      listOf(
        paymentMethodToken,
        "CREDIT_CARD"
      )
    )
  }
}
