/*
 * Singleton event with a fixed key whose toString gives the short label "DateFromEdit".
 */
package app.tracking.events

data object ProductBuyDateFrom : Tracker.Event(
    "product_buy_date_from"
) {
    override fun toString() = "DateFromEdit"
}
