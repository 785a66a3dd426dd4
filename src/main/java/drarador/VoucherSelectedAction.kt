/*
 * Opens the same topUpWenView dialog route as CreditCardSelectedAction, but with "VOUCHER" after
 * the captured payment method token.
 */
package drarador

import app.meep.deeplink.NavRoute
import app.meep.deeplink.NavigationHandler

class VoucherSelectedAction(
  private val navigationHandler: NavigationHandler,
  private val paymentMethodToken: String,
) : (String) -> Unit {
  override fun invoke(selectedCard: String) {
    navigationHandler.navigate(
      NavRoute.DialogRoute.topUpWenView,
      listOf(
        paymentMethodToken,
        "VOUCHER"
      )
    )
  }
}
