/*
 * Wraps an offer click so the product's name goes to the payment logger first, then the callback
 * gets the same product.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import app.meep.domain.models.paymentmethod.ZoneCardProduct
import app.tracking.events.PaymentEventLogger

internal class OfferClickTracker(
    private val analyticsPaymentMethod: PaymentEventLogger,
    private val onOfferClick: (ZoneCardProduct) -> Unit
) : (ZoneCardProduct) -> Unit {
    override fun invoke(it: ZoneCardProduct) {
        analyticsPaymentMethod.logCardAdded(it.name)
        onOfferClick(it)
    }
}
