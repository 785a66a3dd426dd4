/*
 * Singleton built on Tracker.ExtendedEvent for src_free_travel_menu_error_screen, with type-based
 * equality, a constant hash and the label "Error".
 */
package app.tracking.events

object FreeTravelMenuErrorEvent : Tracker.ExtendedEvent("src_free_travel_menu_error_screen") {
  override fun equals(other: Any?): Boolean = this === other || other is FreeTravelMenuErrorEvent

  override fun hashCode(): Int = 1213997885

  override fun toString(): String = "Error"
}
