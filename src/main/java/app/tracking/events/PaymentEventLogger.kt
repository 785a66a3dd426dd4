/*
 * Declares one logging call for each payment-flow step. Each call takes a single value, which
 * implementations receive exactly as callers pass it.
 */
package app.tracking.events

import app.meep.domain.models.paymentmethod.ZonePaymentMethod

interface PaymentEventLogger {
    fun logBillingAddressEdited(value: String)

    fun logCardAdded(value: String)

    fun logCardRemoved(value: String)

    fun logCheckoutCompleted(value: String)

    fun logCheckoutStarted(value: String)

    fun logCouponApplied(value: String)

    fun logCouponRemoved(value: String)

    fun logInvoiceRequested(value: String)

    /**
     * Accepts null, as logRefundRequested does; every other string method in this interface
     * requires a non-null value.
     */
    fun logPaymentCancelled(value: String?)

    fun logPaymentError(value: String)

    fun logPaymentFailure(value: String)

    fun logPaymentMethodSelected(value: String)

    fun logPaymentScreenOpened(value: String)

    fun logPaymentSuccess(value: String)

    /**
     * Takes a ZonePaymentMethod.Type rather than a string, as logPaymentTypeSelected does.
     */
    fun logPaymentTypeRemoved(value: ZonePaymentMethod.Type)

    fun logPaymentTypeSelected(value: ZonePaymentMethod.Type)

    fun logPromoTapped(value: String)

    fun logPromoViewed(value: String)

    fun logReceiptViewed(value: String)

    fun logRefundCompleted(value: String)

    fun logRefundRequested(value: String?)

    fun logWalletLinked(value: String)
}
