/*
 * Singleton Tracker.ExtendedEvent src_own_card_error_no_final without parameters, with type-based
 * equality, a fixed hash and a matching label.
 */
package app.tracking.events

object SnackbarRenrinexErrorEvent : Tracker.ExtendedEvent("src_own_card_error_no_final") {
  override fun equals(other: Any?): Boolean = this === other || other is SnackbarRenrinexErrorEvent

  override fun hashCode(): Int = -128891351

  override fun toString(): String = "SnackbarRenrinexError"
}
