@file:JvmName("PaymentMethodKt")

package app.meep.domain.models.paymentmethod

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Expiry and creation times are relative to now, so this card never reads as expired.
 */
val fakePaymentMethodCreditCard = PaymentMethod.CreditCard(
        isDefault = true,
        isActive = true,
        badgeUrl = "fakeImageUrl",
        paymentMethodToken = fakePaymentMethodToken,
        type = PaymentMethodType.CreditCard,
        additionalValues = "",
        secondaryName = null,
        endDate = LocalDate.now().plusYears(5),
        lastFourDigits = "0004",
        encryptedText = "",
        enums = listOf("1", "2", "3"),
        created = OffsetDateTime.now().plusSeconds(25L * 60),
        requestId = null)

/**
 * Its fixed end date lies in the past once 2023 ends, so checks that depend on the date change
 * with the clock.
 */
val fakePaymentMethodTorbeRa = PaymentMethod.ZoneCard(
        isDefault = true,
        isActive = null,
        cardType = "ST",
        zoneName = "",
        endDate = LocalDate.of(2023, 12, 1),
        badgeUrl = "https://apidev.example/common/api/v1/icon/raw/hdpi_credit_card_zaldevex_student",
        isEndDateTochterTicket = true,
        type = PaymentMethodType.ZoneCard(PaymentMethodType.ZALDEVEX_CARD),
        paymentMethodToken = PaymentMethodToken("654321FakeTokenTallinjaCard"),
        maximumAmountOfSingleTickets = 30.0,
        lastFourDigits = "123456",
        cardName = "Student",
        encryptedText = "",
        currencyCode = "Eur",
        status = PaymentMethod.ZoneCard.ValidityStatus.VALID,
        createTime = "333",
        secondaryName =  "",
        currentAmount = 5.0,
        references = emptyList(),
        expiryDate = "1234",
        currencySymbol = "€")

/**
 * Card type "TF" makes isZaldevexFlex true and isTorbeRa false.
 */
val fakePaymentMethodZaldevexFlex = PaymentMethod.ZoneCard(
    isDefault = true,
    isActive = null,
    cardType = "TF",
    zoneName = "",
    endDate = LocalDate.of(2033, 7, 12),
    badgeUrl = "",
    isEndDateTochterTicket = true,
    type = PaymentMethodType.ZoneCard(PaymentMethodType.ZALDEVEX_CARD),
    paymentMethodToken = PaymentMethodToken("123456tallinjaFlex"),
    maximumAmountOfSingleTickets = 500.00,
    lastFourDigits = "123456",
    cardName = "Test",
    encryptedText = "",
    currencyCode = "EUR",
    status = PaymentMethod.ZoneCard.ValidityStatus.VALID,
    createTime = "333",
    secondaryName =  "",
    currentAmount = 5.0,
    references = emptyList(),
    expiryDate = "1234",
    currencySymbol = "€")

val fakePaymentMethodPaypalCard = PaymentMethod.Paypal(
    isDefault = true,
    isActive = true,
    badgeUrl = "",
    paymentMethodToken = PaymentMethodToken("123456Paypal"),
    type = PaymentMethodType.Paypal,
    additionalValues = "PAYPAL",
    encryptedText = "preview@demo.example",
    secondaryName = "",
    enums = null,
    requestId = null
)

/**
 * Only credit cards can be outdated; any other payment method never is.
 */
val PaymentMethod.isOutdated: Boolean
    get() = this is PaymentMethod.CreditCard && this.isOutdated

/**
 * A payment method can be selectable as default payment method
 */
val PaymentMethod.isSelectableAsDefault get() = !isExpired()

/**
 * Only these five card type codes count; matching is exact and case-sensitive.
 */
val PaymentMethod.ZoneCard.isTorbeRa : Boolean
    get() = listOf("AD", "CH", "ST", "GO", "CS").contains(cardType)

/**
 * Zone cards with any other code, including null, are neither Zaldevex kind.
 */
val PaymentMethod.ZoneCard.isZaldevexFlex : Boolean
    get() = listOf("TF").contains(cardType)
