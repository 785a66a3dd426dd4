/*
 * Stateless analytics event product_buy_result_secondary. Every instance equals the shared
 * PRODUCT_BUY_RESULT_SECONDARY, and a constant hashCode keeps hashing consistent with that.
 */
package app.tracking.events


class ResultSecondaryEvent : TrackerEvents.AnalyticsEvent(name = "product_buy_result_secondary") {
    companion object {
        val PRODUCT_BUY_RESULT_SECONDARY = ResultSecondaryEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ResultSecondaryEvent

    override fun hashCode(): Int = 927012809

    override fun toString(): String = "ResultSecondary"
}
