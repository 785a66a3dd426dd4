/*
 * Singleton event btn_free_travel_add_lottery_card with no parameters; toString yields the short
 * label "AddCard" and hashCode is fixed.
 */
package app.tracking.events

object FreeTravelAddCardEvent : Tracker.Event("btn_free_travel_add_lottery_card") {
  override fun equals(other: Any?): Boolean = this === other || other is FreeTravelAddCardEvent

  override fun hashCode(): Int = -609682923

  override fun toString(): String = "AddCard"
}
