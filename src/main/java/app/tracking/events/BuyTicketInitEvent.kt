/*
 * Singleton analytics event named product_buy_passenger_init, built on Tracker.ExtendedEvent, with
 * a constant hash code and short label.
 */
package app.tracking.events

object BuyTicketInitEvent : Tracker.ExtendedEvent("product_buy_passenger_init") {
  override fun equals(other: Any?): Boolean = this === other || other is BuyTicketInitEvent

  override fun hashCode(): Int = 286678710

  override fun toString(): String = "BuyTicket"
}
