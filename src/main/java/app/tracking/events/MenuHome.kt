package app.tracking.events

/**
 * Equality ignores the name, so every instance matches the shared instance.
 */
class MenuHome(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Home"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MenuHome) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -968245609
  }

  companion object {
    val instance = MenuHome(name = "menu_home")
  }
}
