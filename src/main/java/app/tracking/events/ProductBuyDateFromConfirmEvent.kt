/*
 * Singleton event product_buy_date_from_confirm without parameters; its toString label
 * "TimeFromEditSelect" differs from the event name.
 */
package app.tracking.events

object ProductBuyDateFromConfirmEvent : Tracker.Event("product_buy_date_from_confirm") {
  override fun equals(other: Any?): Boolean = this === other || other is ProductBuyDateFromConfirmEvent

  override fun hashCode(): Int = 772562923

  override fun toString(): String = "TimeFromEditSelect"
}
