/*
 * Stateless analytics event shuttle_checkout_payment_edit. Every instance equals the shared
 * SHUTTLE_CHECKOUT_PAYMENT_EDIT, and a constant hashCode keeps hashing consistent with that
 * equality.
 */
package app.tracking.events


class CheckoutPaymentEditEvent : TrackerEvents.AnalyticsEvent(name = "shuttle_checkout_payment_edit") {
    companion object {
        val SHUTTLE_CHECKOUT_PAYMENT_EDIT = CheckoutPaymentEditEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is CheckoutPaymentEditEvent

    override fun hashCode(): Int = 832057817

    override fun toString(): String = "CheckoutPaymentEdit"
}
