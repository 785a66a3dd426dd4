/*
 * Singleton event with a fixed key whose toString gives the short label "BackEditPassenger".
 */
package app.tracking.events

data object ProductBuyPassengerBack : Tracker.Event(
    "product_buy_passenger_back_android"
) {
    override fun toString() = "BackEditPassenger"
}
