/*
 * Maps a payment-method code string onto the domain PaymentMethodType by exact, case-sensitive
 * match. Three card codes become ZoneCard carrying the original code, and any unrecognized string
 * becomes Unknown.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

import app.meep.domain.models.paymentmethod.PaymentMethodType

fun String.toPaymentMethodType(): PaymentMethodType =
    when (this) {
        "PAYPAL" -> PaymentMethodType.Paypal
        "CREDIT_CARD" -> PaymentMethodType.CreditCard
        "ABT" -> PaymentMethodType.Abt
        "ALSA_PLUS_CARD" -> PaymentMethodType.AlsaPlusCard(this)
        "TALVORIA_CARD" -> PaymentMethodType.ZoneCard(this)

        "ZALDEVEX_CARD" -> PaymentMethodType.ZoneCard(this)
        
        "CYPRUS_MOTION_CARD" -> PaymentMethodType.ZoneCard(this)
        else -> PaymentMethodType.Unknown
    }
