/*
 * Maps a payment method to the raw value of its token.
 */
package payment.methods.ui

import app.meep.domain.models.paymentmethod.PaymentMethod

internal object PaymentMethodTokenMapper : (PaymentMethod) -> Any {
    override fun invoke(item: PaymentMethod): Any = item.token.value
}
