/*
 * Typed wrapper for a token string; whitespace-only values count as blank, like Empty.
 */
package app.meep.domain.models.paymentmethod

@JvmInline
value class PaymentMethodToken(val value: String) {
    val isBlank get() = value.isBlank()
    val isNotBlank get() = !isBlank

    companion object {
        val Empty = PaymentMethodToken("")
    }
}
