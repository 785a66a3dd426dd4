/*
 * Maps every payment method to a null key, ignoring its contents.
 */
package payment.methods.ui

import app.meep.domain.models.paymentmethod.PaymentMethod

internal object NullKeyFunction : (PaymentMethod) -> Any? {
    override fun invoke(item: PaymentMethod): Any? = null
}
