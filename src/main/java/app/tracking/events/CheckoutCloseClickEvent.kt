/*
 * Stateless analytics event shuttle_checkout_close. Every instance equals the shared
 * SHUTTLE_CHECKOUT_CLOSE, and a constant hashCode keeps hashing consistent with that.
 */
package app.tracking.events


class CheckoutCloseClickEvent : TrackerEvents.AnalyticsEvent(name = "shuttle_checkout_close") {
    companion object {
        val SHUTTLE_CHECKOUT_CLOSE = CheckoutCloseClickEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is CheckoutCloseClickEvent

    override fun hashCode(): Int = 621291687

    override fun toString(): String = "CheckoutCloseClick"
}
