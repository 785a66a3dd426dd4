/*
 * Stateless analytics event trip_invoices. Every instance equals the shared TRIP_INVOICES, and a
 * constant hashCode keeps hashing consistent with that.
 */
package app.tracking.events


class GetInvoiceClickEvent : TrackerEvents.AnalyticsEvent(name = "trip_invoices") {
    companion object {
        val TRIP_INVOICES = GetInvoiceClickEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is GetInvoiceClickEvent

    override fun hashCode(): Int = 312249952

    override fun toString(): String = "GetInvoiceClick"
}
