/*
 * Singleton event product_buy_time_from without parameters, with equality by type, a fixed hash
 * and the toString label "TimeFromEdit".
 */
package app.tracking.events

object ProductBuyTimeFromEvent : Tracker.Event("product_buy_time_from") {
  override fun equals(other: Any?): Boolean = this === other || other is ProductBuyTimeFromEvent

  override fun hashCode(): Int = 1379354127

  override fun toString(): String = "TimeFromEdit"
}
