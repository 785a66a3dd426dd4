/*
 * Stateless analytics event product_buy_result_primary. Every instance equals the shared
 * PRODUCT_BUY_RESULT_PRIMARY, and a constant hashCode keeps hashing consistent with that.
 */
package app.tracking.events


class ResultPrimaryEvent : TrackerEvents.AnalyticsEvent(name = "product_buy_result_primary") {
    companion object {
        val PRODUCT_BUY_RESULT_PRIMARY = ResultPrimaryEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ResultPrimaryEvent

    override fun hashCode(): Int = 795428247

    override fun toString(): String = "ResultPrimary"
}
