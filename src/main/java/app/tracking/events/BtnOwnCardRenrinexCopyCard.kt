/*
 * Tracking event btn_own_card_renrinex_copy_card, built from a name alone, with a ready instance
 * in the companion; any two instances compare equal whatever name they were given.
 */
package app.tracking.events

class BtnOwnCardRenrinexCopyCard(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "RenrinexCopyCard"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BtnOwnCardRenrinexCopyCard) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1723517877
  }

  companion object {
    val instance = BtnOwnCardRenrinexCopyCard(name = "btn_own_card_renrinex_copy_card")
  }
}
