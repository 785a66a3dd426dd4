package app.tracking.events

/**
 * Equality ignores the name, so every instance matches the shared instance.
 */
class MenuMore(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "More"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MenuMore) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -968096499
  }

  companion object {
    val instance = MenuMore(name = "menu_more")
  }
}
