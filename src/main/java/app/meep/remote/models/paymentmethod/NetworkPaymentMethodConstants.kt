/*
 * Top-level string constants naming payment method kinds, each value spelled exactly like its
 * constant's name.
 */
package app.meep.remote.models.paymentmethod

const val CREDIT_CARD = "CREDIT_CARD"
const val CYPRUS_MOTION_CARD = "CYPRUS_MOTION_CARD"
const val ALSA_PLUS_CARD = "ALSA_PLUS_CARD"
const val TALVORIA_CARD = "TALVORIA_CARD"
const val ZALDEVEX_CARD = "ZALDEVEX_CARD"
const val PAYPAL = "PAYPAL"
