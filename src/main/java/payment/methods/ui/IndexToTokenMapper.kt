package payment.methods.ui

import app.meep.domain.models.paymentmethod.PaymentMethod

/**
 * Maps a list index to the mapper's token value for the method at that index.
 */
internal class IndexToTokenMapper(
    private val mapper: PaymentMethodTokenMapper,
    private val items: ArrayList<PaymentMethod>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = mapper(items[index])
}
