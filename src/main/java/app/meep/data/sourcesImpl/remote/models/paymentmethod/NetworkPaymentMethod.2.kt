package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import util.text.parseMonthYear
import java.time.LocalDate
import java.util.Currency
import kotlin.math.pow

/**
 * Returns null for Abt methods so callers can drop them; every other type maps to its own
 * PaymentMethod subclass.
 */
fun NetworkPaymentMethod.toPaymentMethod(
    parseZoneCardProducts: Boolean
): PaymentMethod? {
    // The type string decides the subclass; strings the mapping does not recognise fall to
    // Unknown, which keeps only the common fields.
    val paymentMethodType = toPaymentMethodType(type)

    return when (paymentMethodType) {
        is PaymentMethodType.CreditCard -> mapCreditCard(paymentMethodType = paymentMethodType)
        is PaymentMethodType.Paypal -> mapPaypal(paymentMethodType = paymentMethodType)
        is PaymentMethodType.ZoneCard -> mapZoneCard(
            paymentMethodType = paymentMethodType, parseZoneCardProducts = parseZoneCardProducts,
        )
        is PaymentMethodType.AlsaPlusCard -> mapAlsaPlusCard(
            paymentMethodType = paymentMethodType
        )
        is PaymentMethodType.Unknown -> mapUnknown(paymentMethodType = paymentMethodType)
        is PaymentMethodType.Abt -> null
    }
}

/**
 * A missing acceptPayments is treated as false, so such a method is never offered for payment.
 */
private fun NetworkPaymentMethod.mapCreditCard(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.CreditCard(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token = token),
    type = paymentMethodType,
    cardType = cardType.orEmpty(),
    error = error,
    expirationDate = expirationDate?.let(DateUtils::parseMonthYear),
    last4 = last4.orEmpty(),
    maskedNumber = maskedNumber.orEmpty(),
    canBeUsedOnCzid = canBeUsedOnCzid,
    validUntilDate = validUntilDate,
)

private fun NetworkPaymentMethod.mapUnknown(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.Unknown(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token = token),
    type = paymentMethodType,
    cardType = cardType.orEmpty(),
    canBeUsedOnCzid = canBeUsedOnCzid,
    error = error,
)

private fun NetworkPaymentMethod.mapPaypal(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.Paypal(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token = token),
    type = paymentMethodType,
    cardType = cardType.orEmpty(),
    email = email.orEmpty(),
    error = error,
    canBeUsedOnCzid = canBeUsedOnCzid,
)

/**
 * Products are built only when requested; otherwise, or with no travel pass or top-up list, the
 * list is empty.
 */
private fun NetworkPaymentMethod.mapZoneCard(
    paymentMethodType: PaymentMethodType,
    parseZoneCardProducts: Boolean,
): PaymentMethod.ZoneCard {
    val products = if (parseZoneCardProducts) {
        travelPass?.topUpList?.toZoneCardProducts(
        ) ?: emptyList()
    } else {
        emptyList()
    }

    // Amounts arrive in minor units of the currency
    val balance = (balance ?: 0.0) / 10.0.pow(currency?.fractionDigits ?: 0)
    val minBalance = (minBalance ?: 0.0) / 10.0.pow(currency?.fractionDigits ?: 0)

    return PaymentMethod.ZoneCard(
        acceptPayments = acceptPayments ?: false,
        canBeUsedOnCzid = canBeUsedOnCzid,
        cardTypeName = cardTypeName.orEmpty(),
        cardNumber = cardNumber.orEmpty(),
        cardType = cardType.orEmpty(),
        error = error,
        expirationDate = if (cardType == "TALVORIA_CARD" || cardType == "CREDIT_CARD") {
            expirationDate?.let { parseMonthYear(it) }
        } else {
            expirationDate?.let { LocalDate.parse(it) }
        },
        imageUrl = imageUrl,
        default = default,
        type = paymentMethodType,
        token = PaymentMethodToken(token = token),
        balance = balance,
        currency = currency?.currencyCode.orEmpty(),
        customerNumber = customerNumber?.toString().orEmpty(),
        maskedNumber = maskedNumber.orEmpty(),
        validityStatus = PaymentMethod.ZoneCard.ValidityStatus.from(validityStatus),
        messageTitle = messageTitle,
        message = message,
        minBalance = minBalance,
        currencySymbol = currency?.currencyCode?.let { Currency.getInstance(it).symbol }.orEmpty(),
        products = products,
        last4 = last4.orEmpty(),
        idCard = idCard,
    )
}

private fun NetworkPaymentMethod.mapAlsaPlusCard(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.AlsaPlusCard(
    acceptPayments = acceptPayments ?: false,
    default = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(token = token),
    type = paymentMethodType,
    cardTitleId = cardTitleId ?: cardType ?: "",
    cardId = cardId ?: cardNumber ?: "",
    customerNumber = customerNumber ?: customerId ?: "",
    error = error,
    expirationDate = expirationDate?.let { LocalDate.parse(it) },
    customerBonus = customerBonus,
    nextVoucherOnCard = nextVoucherOnCard,
    imageDetailUrl = imageDetailUrl.orEmpty(),
    customerName = customerName.orEmpty(),
    canBeUsedOnCzid = canBeUsedOnCzid,
)
