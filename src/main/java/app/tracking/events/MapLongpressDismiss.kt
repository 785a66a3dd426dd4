package app.tracking.events

/**
 * Equality ignores the name argument, so every instance equals the shared instance below.
 */
class MapLongpressDismiss(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "LongPressDismiss"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MapLongpressDismiss) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1008295116
  }

  companion object {
    val instance = MapLongpressDismiss(name = "map_longpress_dismiss")
  }
}
