/*
 * Supplies ready-made sample payment methods (a credit card, two zone cards and a PayPal account)
 * and extension properties that classify a payment method. The samples are top-level vals, so any
 * value computed from the clock is fixed once, when this file's class is first loaded, and is not
 * recomputed on each read. Two properties call isOutdated() and isExpired() on the payment method.
 * The zone-card properties only match cardType against fixed code lists, so the two zone-card
 * samples yield different flags solely because of their cardType.
 */
@file:JvmName("PaymentMethodKt")

package app.meep.domain.models.paymentmethod

import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * The dates are relative to load time: the expiration is five years ahead, and validUntilDate is
 * 25 × 60 = 1500 seconds, that is 25 minutes, after this file's class is first loaded.
 */
val fakePaymentMethodCreditCard = PaymentMethod.CreditCard(
        acceptPayments = true,
        isDefault = true,
        imageUrl = "fakeImageUrl",
        token = fakePaymentMethodToken,
        paymentMethodType = PaymentMethodType.CreditCard,
        cardType = "",
        error = null,
        expirationDate = LocalDate.now().plusYears(5),
        last4 = "0004",
        maskedNumber = "",
        canBeUsedOnCZId = listOf("1", "2", "3"),
        validUntilDate = OffsetDateTime.now().plusSeconds(25L * 60))

/**
 * Card type "ST" is one of the isTorbeRa codes, so this sample gives isTorbeRa true and
 * isZaldevexFlex false; its balance of 5.0 sits below its minBalance of 30.0.
 */
val fakePaymentMethodTorbeRa = PaymentMethod.ZoneCard(
    acceptPayments = true,
    canBeUsedOnCZId = emptyList(),
    cardType = "ST",
    error = null,
    expirationDate = LocalDate.of(2023, 12, 1),
    imageUrl = "https://apidev.example/common/api/v1/icon/raw/hdpi_credit_card_zaldevex_student",
    isDefault = true,
    paymentMethodType = PaymentMethodType.ZoneCard(PaymentMethodType.ZALDEVEX_CARD),
    token = PaymentMethodToken("654321FakeTokenTallinjaCard"),
    balance = 5.0,
    cardNumber = "123456",
    cardTypeName = "Student",
    idCard = null,
    currencyCode = "Eur",
    validityStatus = PaymentMethod.ZoneCard.ValidityStatus.VALID,
    customerNumber = "333",
    maskedNumber = "",
    minBalance = 30.0,
    productsPurchased = emptyList(),
    last4 = "3456",
    symbol = "€")

/**
 * Card type "TF" makes isZaldevexFlex true and isTorbeRa false.
 */
val fakePaymentMethodZaldevexFlex = PaymentMethod.ZoneCard(
    acceptPayments = true,
    canBeUsedOnCZId = emptyList(),
    cardType = "TF",
    error = null,
    expirationDate = LocalDate.of(2033, 7, 12),
    imageUrl = "",
    isDefault = true,
    paymentMethodType = PaymentMethodType.ZoneCard(PaymentMethodType.ZALDEVEX_CARD),
    token = PaymentMethodToken("123456tallinjaFlex"),
    balance = 5.0,
    cardNumber = "123456",
    cardTypeName = "Test",
    idCard = null,
    currencyCode = "EUR",
    validityStatus = PaymentMethod.ZoneCard.ValidityStatus.VALID,
    customerNumber = "333",
    maskedNumber = "",
    minBalance = 500.00,
    productsPurchased = emptyList(),
    last4 = "3456",
    symbol = "€")

/**
 * Passes null for canBeUsedOnCZId, where the other samples pass a list.
 */
val fakePaymentMethodPaypalCard = PaymentMethod.Paypal(
    acceptPayments = true,
    isDefault = true,
    imageUrl = "",
    token = PaymentMethodToken("123456Paypal"),
    paymentMethodType = PaymentMethodType.Paypal,
    cardType = "PAYPAL",
    email = "preview@demo.example",
    error = null,
    canBeUsedOnCZId = null
)

/**
 * Only credit cards can be outdated; any other payment method never is.
 */
val PaymentMethod.isOutdated: Boolean
    get() = this is PaymentMethod.CreditCard && this.isOutdated()

/**
 * A payment method can be selectable as default payment method
 */
val PaymentMethod.isSelectableAsDefault get() = !isExpired()

/**
 * True only for an exact, case-sensitive match with one of five codes, so "st" or "TF" give false.
 */
val PaymentMethod.ZoneCard.isTorbeRa : Boolean
    get() = listOf("AD", "CH", "ST", "GO", "CS").contains(cardType)

/**
 * Zone cards with any other code, including null, are neither Zaldevex kind.
 */
val PaymentMethod.ZoneCard.isZaldevexFlex : Boolean
    get() = listOf("TF").contains(cardType)
