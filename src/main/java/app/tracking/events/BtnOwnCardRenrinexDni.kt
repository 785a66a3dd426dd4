package app.tracking.events

/**
 * Equality ignores the name argument, so every instance equals the shared instance below.
 */
class BtnOwnCardRenrinexDni(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "RenrinexId"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BtnOwnCardRenrinexDni) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -1921390421
  }

  companion object {
    val instance = BtnOwnCardRenrinexDni(name = "btn_own_card_renrinex_dni")
  }
}
