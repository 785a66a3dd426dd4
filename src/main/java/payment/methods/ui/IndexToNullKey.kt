/*
 * Maps a list index to the key the mapper gives for the payment method at that index.
 */
package payment.methods.ui

import app.meep.domain.models.paymentmethod.PaymentMethod

internal class IndexToNullKey(
    private val keyMapper: NullKeyFunction,
    private val items: ArrayList<PaymentMethod>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = keyMapper(items[index])
}
