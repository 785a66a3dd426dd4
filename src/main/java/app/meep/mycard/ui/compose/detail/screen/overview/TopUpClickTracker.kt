/*
 * Logs the payment method token, which is fixed at construction, through the payment logger, then
 * runs the top-up callback.
 */
package app.meep.mycard.ui.compose.detail.screen.overview

import app.tracking.events.PaymentEventLogger

internal class TopUpClickTracker(
    private val analyticsPaymentMethod: PaymentEventLogger,
    private val paymentMethodToken: String,
    private val onTopUpClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        analyticsPaymentMethod.logCouponApplied(paymentMethodToken)
        onTopUpClick()
    }
}
