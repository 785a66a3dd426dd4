/*
 * Singleton event with a fixed key whose toString gives the short label "CloseEditPassenger".
 */
package app.tracking.events

data object ProductBuyPassengerClose : Tracker.Event(
    "product_buy_passenger_close"
) {
    override fun toString() = "CloseEditPassenger"
}
