/*
 * Singleton screen event for "src_own_card_renrinex_created_card", labelled RenrinexCreatedCard by
 * toString.
 */
package app.tracking.events

data object RenrinexCreatedCardScreen : Tracker.ExtendedEvent("src_own_card_renrinex_created_card") {
  override fun toString(): String = "RenrinexCreatedCard"
}
