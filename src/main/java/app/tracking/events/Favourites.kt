/*
 * Extended tracking event named favourites, whose section defaults to favourites_time, with a
 * ready instance in the companion.
 */
package app.tracking.events

class Favourites(
  name: String,
  screenName: String = "favourites_time"
) : Tracker.ExtendedEvent(name, section = screenName) {
  override fun toString(): String {
    return "Favourites"
  }

  /**
   * Equality ignores name and section, so an instance built with another screenName still counts
   * as equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Favourites) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -2057084838
  }

  companion object {
    val instance = Favourites(
      name = "favourites"
    )
  }
}
