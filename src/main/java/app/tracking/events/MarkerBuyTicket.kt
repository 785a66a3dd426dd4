/*
 * Singleton event with no parameters. Its toString gives a short label instead of the object name.
 */
package app.tracking.events

data object MarkerBuyTicket : Tracker.Event(
    name = "marker_buy_ticket"
) {
    override fun toString(): String = "BuyTicket"
}
