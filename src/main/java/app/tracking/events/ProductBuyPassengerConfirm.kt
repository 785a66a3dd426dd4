/*
 * Tracking event product_buy_passenger_confirm, built from a name alone, whose toString reads
 * ApplyEditPassenger, where all instances compare equal and the companion keeps one to reuse.
 */
package app.tracking.events

class ProductBuyPassengerConfirm(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "ApplyEditPassenger"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductBuyPassengerConfirm) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1448396208
  }

  companion object {
    val instance = ProductBuyPassengerConfirm(name = "product_buy_passenger_confirm")
  }
}
