/*
 * Singleton event with no parameters. Its toString gives a short label, Pay.
 */
package app.tracking.events

data object ProductBuyContinue : Tracker.Event(
    name = "product_buy_continue"
) {
    override fun toString(): String = "Pay"
}
