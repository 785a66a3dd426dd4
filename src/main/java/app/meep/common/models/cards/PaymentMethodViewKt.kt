/*
 * Turns domain payment methods into view models for display, and zone-card status enums into
 * string resource IDs. The toPaymentMethodView on PaymentMethod switches on the subtype and builds
 * the matching view. The ZoneCard branch goes to its own overload, which picks the card number to
 * show for each provider. That overload also formats the balance with the currency code and fills
 * the status and validity text through the two stringRes functions.
 */
@file:JvmName("PaymentMethodViewKt")

package app.meep.common.models.cards

import androidx.annotation.StringRes
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.format.CurrencyFormatter

/**
 * The when is exhaustive, so a new ValidityStatus constant without a branch stops compilation;
 * VALID, INVALID_GENERIC and INVALID_EXPIRED return the same IDs as Status VALID, INVALID and
 * EXPIRED.
 */
@StringRes
fun PaymentMethod.ZoneCard.ValidityStatus.stringRes(): Int =
  when (this) {
    PaymentMethod.ZoneCard.ValidityStatus.VALID -> 2131953099
    PaymentMethod.ZoneCard.ValidityStatus.INVALID_GENERIC -> 2131953098
    PaymentMethod.ZoneCard.ValidityStatus.INVALID_BANNED -> 2131953096
    PaymentMethod.ZoneCard.ValidityStatus.INVALID_EXPIRED -> 2131953097
    PaymentMethod.ZoneCard.ValidityStatus.UNKNOWN -> 2131953267
  }

fun PaymentMethod.toPaymentMethodView(): PaymentMethodView =
  when (this) {
    is PaymentMethod.CreditCard -> PaymentMethodView.CreditCardView(
      isDefault, imageUrl, token.value, cardType, expirationDate, isActivated, isExpired(), last4, maskedNumber,
      paymentMethodType.value, validUntilDate?.toLocalDateTime()?.toLocalDate()
    )
    is PaymentMethod.Paypal -> PaymentMethodView.PaypalView(
      isDefault, imageUrl, token.value, cardType, paymentMethodType.value, isActivated, email
    )
    is PaymentMethod.ZoneCard -> toPaymentMethodView()
    is PaymentMethod.AlsaPlusCard -> PaymentMethodView.AlsaPlusCardView(
      isDefault, name, imageUrl, token.value, cardNumber, cardType, paymentMethodType.value, isActivated,
      expirationDate, isExpired()
    )
    is PaymentMethod.Unknown -> PaymentMethodView.Unknown(
      isDefault, imageUrl, token.value, cardType, isActivated, paymentMethodType.value
    )
  }

@StringRes
fun PaymentMethod.ZoneCard.Status.stringRes(): Int =
  when (this) {
    PaymentMethod.ZoneCard.Status.VALID -> 2131953099
    PaymentMethod.ZoneCard.Status.EXPIRED -> 2131953097
    PaymentMethod.ZoneCard.Status.INVALID -> 2131953098
  }

/**
 * For example, a TALVORIA_CARD with cardTypeName "Bono" and cardNumber "12345678" shows "Bono
 * *5678", and takeLast keeps the whole number when it has fewer than four characters; ZALDEVEX
 * cards of the listed types show customerNumber, and any unlisted provider shows maskedNumber.
 */
fun PaymentMethod.ZoneCard.toPaymentMethodView(): PaymentMethodView.ZoneCardView {
  // The number shown to the user depends on the card provider
  val visibleCardNumber = when (paymentMethodType.value) {
    "TUZSA_CARD" -> cardNumber
    "ZALDEVEX_CARD" -> when (cardType) {
      "AD", "CH", "CS", "GO", "ST" -> customerNumber
      else -> cardNumber
    }
    "CYPRUS_MOTION_CARD" -> cardNumber
    "TALVORIA_CARD" -> "$cardTypeName *${cardNumber.takeLast(4)}"
    else -> maskedNumber
  }
  // The balance reaches the view as an already formatted string, and both statuses reach it as
  // resource IDs rather than enum values.
  return PaymentMethodView.ZoneCardView(
    isDefault, imageUrl, token.value, cardType, paymentMethodType.value, minBalance, symbol, "",
    acceptPayments, cardNumber, idCard, cardTypeName, CurrencyFormatter.formatCurrency(balance, currencyCode),
    isActivated, expirationDate, isExpired(), currencyCode, customerNumber, visibleCardNumber,
    status.stringRes(), validityStatus.stringRes()
  )
}
