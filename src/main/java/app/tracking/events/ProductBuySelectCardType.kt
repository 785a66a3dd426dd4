/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object ProductBuySelectCardType : Tracker.Event(
    name = "product_buy_select"
) {
    override fun toString(): String = "SelectCardType"
}
