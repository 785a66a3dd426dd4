/*
 * Stateless analytics event shuttle_checkout_back. Every instance equals the shared
 * SHUTTLE_CHECKOUT_BACK, and a constant hashCode keeps hashing consistent with that.
 */
package app.tracking.events


class CheckoutBackClickEvent : TrackerEvents.AnalyticsEvent(name = "shuttle_checkout_back") {
    companion object {
        val SHUTTLE_CHECKOUT_BACK = CheckoutBackClickEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is CheckoutBackClickEvent

    override fun hashCode(): Int = 1950642122

    override fun toString(): String = "CheckoutBackClick"
}
