/*
 * Singleton Tracker.ExtendedEvent src_own_card_delete_wallet_ok without parameters, with
 * type-based equality, a fixed hash and a matching label.
 */
package app.tracking.events

object SnackbarRenrinexDeletedEvent : Tracker.ExtendedEvent("src_own_card_delete_wallet_ok") {
  override fun equals(other: Any?): Boolean = this === other || other is SnackbarRenrinexDeletedEvent

  override fun hashCode(): Int = -576053254

  override fun toString(): String = "SnackbarRenrinexDeleted"
}
