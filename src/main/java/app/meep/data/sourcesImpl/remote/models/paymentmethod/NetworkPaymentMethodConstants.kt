/*
 * String identifiers for payment method and card kinds, matching the literals that the zone card
 * mapping compares cardType against.
 */
package app.meep.data.sourcesImpl.remote.models.paymentmethod

internal const val CREDIT_CARD = "CREDIT_CARD"

internal const val TALVORIA_CARD = "TALVORIA_CARD"

internal const val ZALDEVEX_CARD = "ZALDEVEX_CARD"

internal const val CYPRUS_MOTION_CARD = "CYPRUS_MOTION_CARD"

internal const val PAYPAL = "PAYPAL"

internal const val ALSA_PLUS_CARD = "ALSA_PLUS_CARD"
