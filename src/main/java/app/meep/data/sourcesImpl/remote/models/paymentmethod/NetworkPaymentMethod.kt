/*
 * Turns the Moshi-decoded payment method JSON into the domain PaymentMethod variants.
 * toPaymentMethod resolves the raw type string to a PaymentMethodType and hands off to one private
 * mapper per variant. Every mapper copies the shared fields, turns a missing acceptPayments into
 * false and wraps the token in PaymentMethodToken. Only the zone card mapper rescales money
 * amounts, looks up a currency symbol and reads travelPass, and it reads travelPass only when
 * asked to. Abt types produce null instead of a model.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.data.sourcesImpl.remote.models.tripplan.NetworkCurrency
import java.time.OffsetDateTime
import com.squareup.moshi.JsonClass
import app.meep.domain.models.paymentmethod.PaymentMethod
import app.meep.domain.models.paymentmethod.PaymentMethodToken
import app.meep.domain.models.paymentmethod.PaymentMethodType
import util.text.parseMonthYear
import java.time.LocalDate
import java.util.Currency
import kotlin.math.pow

/**
 * Moshi generates the adapter here. default, imageUrl, token and type are the only non-null
 * properties, so decoding fails when a payload leaves any of them out.
 */
@JsonClass(generateAdapter = true)
data class NetworkPaymentMethod(
    val acceptPayments: Boolean?,
    val balance: Double?,
    val canBeUsedOnCzid: List<String>?,
    val cardId: String?,
    val cardNumber: String?,
    val idCard: String?,
    val cardTitleId: String?,
    val cardType: String?,
    val cardTypeName: String?,
    val currency: NetworkCurrency?,
    val customerBonus: String?,
    val customerId: String?,
    val customerName: String?,
    val validityStatus: String?,
    val customerNumber: String?,
    val default: Boolean,
    val email: String?,
    val error: String?,
    val expirationDate: String?,
    val imageDetailUrl: String?,
    val imageUrl: String,
    val last4: String?,
    val maskedNumber: String?,
    val messageTitle: String?,
    val message: String?,
    val minBalance: Double?,
    val newCardCzid: String?,
    val nextVoucherOnCard: String?,
    val token: String,
    val travelPass: NetworkTravelPass?,
    val type: String,
    val validUntilDate: OffsetDateTime?,
)

/**
 * Callers must handle a null result, which comes from the Abt type. parseZoneCardProducts reaches
 * only the zone card mapper, and every other type ignores it.
 */
fun NetworkPaymentMethod.toPaymentMethod(
    parseZoneCardProducts: Boolean
): PaymentMethod? {
    val paymentMethodType = type.toPaymentMethodType()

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
 * Credit card expiry goes through parseMonthYear, so a month-year string is expected here, not an
 * ISO date.
 */
private fun NetworkPaymentMethod.mapCreditCard(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.CreditCard(
    acceptPayments = acceptPayments ?: false,
    isDefault = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(value = token),
    paymentMethodType = paymentMethodType,
    cardType = cardType.orEmpty(),
    error = error,
    expirationDate = expirationDate?.let(::parseMonthYear),
    last4 = last4.orEmpty(),
    maskedNumber = maskedNumber.orEmpty(),
    canBeUsedOnCZId = canBeUsedOnCzid,
    validUntilDate = validUntilDate,
)

/**
 * An unrecognised type keeps only the shared fields, so it still reaches the domain layer instead
 * of being dropped.
 */
private fun NetworkPaymentMethod.mapUnknown(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.Unknown(
    acceptPayments = acceptPayments ?: false,
    isDefault = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(value = token),
    paymentMethodType = paymentMethodType,
    cardType = cardType.orEmpty(),
    canBeUsedOnCZId = canBeUsedOnCzid,
    error = error,
)

/**
 * A missing email becomes an empty string, not null.
 */
private fun NetworkPaymentMethod.mapPaypal(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.Paypal(
    acceptPayments = acceptPayments ?: false,
    isDefault = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(value = token),
    paymentMethodType = paymentMethodType,
    cardType = cardType.orEmpty(),
    email = email.orEmpty(),
    error = error,
    canBeUsedOnCZId = canBeUsedOnCzid,
)

private fun NetworkPaymentMethod.mapZoneCard(
    paymentMethodType: PaymentMethodType,
    parseZoneCardProducts: Boolean,
): PaymentMethod.ZoneCard {
    // Products come from the travelPass top-ups only when requested. A missing travelPass or
    // topUpList also gives an empty list.
    val products = if (parseZoneCardProducts) {
        travelPass?.topUpList?.toZoneCardProducts(
        ) ?: emptyList()
    } else {
        emptyList()
    }

    // Amounts arrive in minor units of the currency
    val balance = (balance ?: 0.0) / 10.0.pow(currency?.fractionDigits ?: 0)
    val minBalance = (minBalance ?: 0.0) / 10.0.pow(currency?.fractionDigits ?: 0)

    // The symbol comes from Currency.getInstance, which throws IllegalArgumentException when the
    // backend sends a code that is not a valid ISO 4217 code.
    return PaymentMethod.ZoneCard(
        acceptPayments = acceptPayments ?: false,
        canBeUsedOnCZId = canBeUsedOnCzid,
        cardTypeName = cardTypeName.orEmpty(),
        cardNumber = cardNumber.orEmpty(),
        cardType = cardType.orEmpty(),
        error = error,
        expirationDate = if (cardType == "TALVORIA_CARD" || cardType == "CREDIT_CARD") {
            // Talvoria and credit cards send month-year strings. Other zone cards go through
            // LocalDate.parse, which expects an ISO date and throws on any other format.
            expirationDate?.let { parseMonthYear(it) }
        } else {
            expirationDate?.let { LocalDate.parse(it) }
        },
        imageUrl = imageUrl,
        isDefault = default,
        paymentMethodType = paymentMethodType,
        token = PaymentMethodToken(value = token),
        balance = balance,
        currencyCode = currency?.currencyCode.orEmpty(),
        customerNumber = customerNumber?.toString().orEmpty(),
        maskedNumber = maskedNumber.orEmpty(),
        validityStatus = PaymentMethod.ZoneCard.ValidityStatus.from(validityStatus),
        messageTitle = messageTitle,
        message = message,
        minBalance = minBalance,
        symbol = currency?.currencyCode?.let { Currency.getInstance(it).symbol }.orEmpty(),
        productsPurchased = products,
        last4 = last4.orEmpty(),
        idCard = idCard,
    )
}

/**
 * Alsa Plus payloads may use either of two field names for the same value. cardTitleId, cardId and
 * customerNumber win over cardType, cardNumber and customerId, and an empty string is used when
 * both are missing. customerBonus becomes discount.
 */
private fun NetworkPaymentMethod.mapAlsaPlusCard(
    paymentMethodType: PaymentMethodType
) = PaymentMethod.AlsaPlusCard(
    acceptPayments = acceptPayments ?: false,
    isDefault = default,
    imageUrl = imageUrl,
    token = PaymentMethodToken(value = token),
    paymentMethodType = paymentMethodType,
    cardType = cardTitleId ?: cardType ?: "",
    cardNumber = cardId ?: cardNumber ?: "",
    customerNumber = customerNumber ?: customerId ?: "",
    error = error,
    expirationDate = expirationDate?.let { LocalDate.parse(it) },
    discount = customerBonus,
    nextVoucherOnCard = nextVoucherOnCard,
    imageDetailUrl = imageDetailUrl.orEmpty(),
    name = customerName.orEmpty(),
    canBeUsedOnCZId = canBeUsedOnCzid,
)
