/*
 * Wraps an add-on click so the product's name is logged through the payment logger before the
 * given callback receives the same product.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import app.meep.domain.models.paymentmethod.ZoneCardPurchasedProduct
import app.tracking.events.PaymentEventLogger

internal class AddOnClickTracker(
    private val analyticsPaymentMethod: PaymentEventLogger,
    private val onAddOnClick: (ZoneCardPurchasedProduct) -> Unit
) : (ZoneCardPurchasedProduct) -> Unit {
    override fun invoke(it: ZoneCardPurchasedProduct) {
        analyticsPaymentMethod.logRefundCompleted(it.name)
        onAddOnClick(it)
    }
}
