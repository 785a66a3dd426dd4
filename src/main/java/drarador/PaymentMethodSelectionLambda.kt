/*
 * Handles a payment method chosen within a zone by navigating to a dialog through the
 * NavigationHandler. Only ZoneCard opens a dialog, and its cardType string picks between the
 * Talvoria card dialog and the general card detail dialog. Every other method type does nothing.
 */
package drarador

import app.meep.deeplink.NavArg
import app.meep.deeplink.NavRoute.DialogRoute
import app.meep.deeplink.NavigationHandler
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.ZonePaymentMethod

class PaymentMethodSelectionLambda(
  private val callbacks: NavigationHandler,
) : (PaymentMethod, ZonePaymentMethod) -> Unit {
  override fun invoke(
    method: PaymentMethod,
    zone: ZonePaymentMethod,
  ) {
    when (method) {
      is PaymentMethod.ZoneCard -> {
        // Talvoria cards open their own dialog with the card number and expiry; the zone token
        // goes as an optional argument.
        if (method.cardType == "TALVORIA_CARD") {
          callbacks.navigate(
            DialogRoute.talvoriaCard,
            listOf(method.cardNumber, method.expirationDate.toString()),
            mapOf(NavArg.zonePaymentMethodToken to zone.token.value),
          )
        } else {
          // The arguments are positional: zone token, card token, zone type, card type name, then
          // the card id, which becomes "other" when null. isNewRenrinex is always false from here.
          callbacks.navigate(
            DialogRoute.cardDetail,
            listOf(
              zone.token.value,
              method.token.value,
              zone.type.toString(),
              method.cardTypeName,
              method.idCard ?: "other",
            ),
            mapOf(NavArg.isNewRenrinex to false),
          )
        }
      }
      is PaymentMethod.AlsaPlusCard,
      is PaymentMethod.CreditCard,
      is PaymentMethod.Paypal,
      -> {}
      is PaymentMethod.Unknown -> {}
    }
  }
}
