package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import dates.ExpirationDates
import java.time.LocalDate
import java.util.Currency
import kotlin.math.pow

/**
 * Maps the [NetworkPaymentMethod] model to the [PaymentMethod] domain model.
 *
 * @param paymentMethodType Parsed payment method as [PaymentMethodType].
 */
private fun NetworkPaymentMethod.mapAlsaPlusCard(paymentMethodType: PaymentMethodType): PaymentMethod.AlsaPlusCard =
  PaymentMethod.AlsaPlusCard(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token),
    type = paymentMethodType,
    cardType = cardTitleId ?: cardType ?: "",
    number = cardId ?: cardNumber ?: "",
    customerNumber = customerNumber ?: customerId ?: "",
    error = error,
    expirationDate = expirationDate?.let { LocalDate.parse(it) },
    customerBonus = customerBonus,
    nextVoucherOnCard = nextVoucherOnCard,
    imageDetailUrl = imageDetailUrl ?: "",
    customerName = customerName ?: "",
    canBeUsedOnCzid = canBeUsedOnCzid,
  )

/**
 * Unlike the AlsaPlus and some ZoneCard cases, expirationDate here goes through
 * ExpirationDates.parse rather than LocalDate.parse.
 */
private fun NetworkPaymentMethod.mapCreditCard(paymentMethodType: PaymentMethodType): PaymentMethod.CreditCard =
  PaymentMethod.CreditCard(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token),
    type = paymentMethodType,
    error = error,
    expirationDate = expirationDate?.let { ExpirationDates.parse(it) },
    last4 = last4 ?: "",
    maskedNumber = maskedNumber ?: "",
    cardType = cardType ?: "",
    canBeUsedOnCzid = canBeUsedOnCzid,
    validUntilDate = validUntilDate,
  )

/**
 * Absent optional strings become "" so the domain fields are non-null. error and canBeUsedOnCzid
 * pass through as they are, possibly null.
 */
private fun NetworkPaymentMethod.mapPaypal(paymentMethodType: PaymentMethodType): PaymentMethod.Paypal =
  PaymentMethod.Paypal(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token),
    type = paymentMethodType,
    cardType = cardType ?: "",
    email = email ?: "",
    error = error,
    canBeUsedOnCzid = canBeUsedOnCzid,
  )

/**
 * Unknown still builds a usable method from the common fields, so an unrecognised type is kept
 * rather than dropped.
 */
private fun NetworkPaymentMethod.mapUnknown(paymentMethodType: PaymentMethodType): PaymentMethod.Unknown =
  PaymentMethod.Unknown(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token),
    type = paymentMethodType,
    cardType = cardType ?: "",
    canBeUsedOnCzid = canBeUsedOnCzid,
    error = error,
  )

/**
 * Amounts arrive in minor units and are scaled by the currency's fraction digits. For example,
 * balance 1250 with fractionDigits 2 gives 1250 / 10^2 = 12.5. With no currency the divisor is
 * 10^0 = 1, and an absent balance gives 0.0. The date format follows cardType: "TALVORIA_CARD" and
 * "CREDIT_CARD" use ExpirationDates.parse, and any other type uses LocalDate.parse, which expects
 * ISO yyyy-MM-dd and throws on other text. A currency code that java.util.Currency does not
 * recognise makes getInstance throw instead of yielding an empty symbol.
 */
private fun NetworkPaymentMethod.mapZoneCard(
  paymentMethodType: PaymentMethodType,
  parseZoneCardProducts: Boolean,
): PaymentMethod.ZoneCard =
  PaymentMethod.ZoneCard(
    acceptPayments = acceptPayments ?: false,
    canBeUsedOnCzid = canBeUsedOnCzid,
    cardType = cardType ?: "",
    error = error,
    expirationDate =
      when (cardType) {
        "TALVORIA_CARD", "CREDIT_CARD" ->
          expirationDate?.let { ExpirationDates.parse(it) }

        else -> expirationDate?.let { LocalDate.parse(it) }
      },
    imageUrl = imageUrl,
    default = default,
    type = paymentMethodType,
    token = PaymentMethodToken(token),
    balance = (balance ?: 0.0) / 10.0.pow(currency?.fractionDigits ?: 0),
    cardNumber = cardNumber ?: "",
    cardTypeName = cardTypeName ?: "",
    idCard = idCard,
    currency = currency?.currencyCode ?: "",
    validityStatus = PaymentMethod.ZoneCard.ValidityStatus.from(validityStatus),
    customerNumber = customerNumber ?: "",
    maskedNumber = maskedNumber ?: "",
    messageTitle = messageTitle,
    message = message,
    minBalance = (minBalance ?: 0.0) / 10.0.pow(currency?.fractionDigits ?: 0),
    products =
      if (parseZoneCardProducts) {
        // Products are read only when the caller asks for them. Both a null travel pass or top-up
        // list and the disabled case end up as an empty list through orEmpty.
        travelPass?.topUpList?.toZoneCardProducts()
      } else {
        // This null is turned into an empty list by the orEmpty that follows, so products is never
        // null.
        null
      }.orEmpty(),
    last4 = last4 ?: "",
    currencySymbol = currency?.currencyCode?.let { Currency.getInstance(it).symbol } ?: "",
  )

/** Converts a [NetworkPaymentMethod] into the associated [PaymentMethod] domain object, if possible. */
fun NetworkPaymentMethod.toDomain(parseZoneCardProducts: Boolean): PaymentMethod? =
  when (val paymentMethodType = toPaymentMethodType(type)) {
    is PaymentMethodType.CreditCard -> mapCreditCard(paymentMethodType = paymentMethodType)

    is PaymentMethodType.Paypal -> mapPaypal(paymentMethodType)

    is PaymentMethodType.Abt -> null

    is PaymentMethodType.Unknown -> mapUnknown(paymentMethodType)

    is PaymentMethodType.ZoneCard -> mapZoneCard(paymentMethodType, parseZoneCardProducts)

    is PaymentMethodType.AlsaPlusCard -> mapAlsaPlusCard(paymentMethodType)
  }
