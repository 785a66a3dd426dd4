package app.tracking.events

/**
 * Equality ignores the name argument, so every instance equals the shared instance below.
 */
class InfolinesSearchSelect(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "SearchSelect"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InfolinesSearchSelect) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 841054332
  }

  companion object {
    val instance = InfolinesSearchSelect(name = "infolines_search_select")
  }
}
