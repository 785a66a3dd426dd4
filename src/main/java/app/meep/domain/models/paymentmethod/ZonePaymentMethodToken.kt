/*
 * Inline wrapper for a payment-method token string. Empty wraps an empty string.
 */
package app.meep.domain.models.paymentmethod

@JvmInline
@Suppress("MagicNumber", "EmptyClassBlock")
value class ZonePaymentMethodToken(val value: String) {

    companion object {
        val Empty: ZonePaymentMethodToken = ZonePaymentMethodToken("")
    }
}
