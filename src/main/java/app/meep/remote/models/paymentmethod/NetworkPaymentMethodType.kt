/*
 * Maps a payment-method code string from the network to the domain PaymentMethodType.
 */
package app.meep.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.PaymentMethodType

/**
 * Matching is exact and case-sensitive. The three zone card codes keep the raw string inside
 * ZoneCard, and any other string becomes Unknown.
 */
fun String.toPaymentMethodType() =
    when (this) {
        "PAYPAL" -> PaymentMethodType.Paypal
        "ZALDEVEX_CARD", "CYPRUS_MOTION_CARD" -> PaymentMethodType.ZoneCard(this)
        "ABT" -> PaymentMethodType.Abt
        "TALVORIA_CARD" -> PaymentMethodType.ZoneCard(this)
        "ALSA_PLUS_CARD" -> PaymentMethodType.AlsaPlusCard(this)
        "CREDIT_CARD" -> PaymentMethodType.CreditCard
        else -> PaymentMethodType.Unknown
    }
