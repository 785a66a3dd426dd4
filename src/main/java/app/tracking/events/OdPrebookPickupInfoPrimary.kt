/*
 * Tracking event od_prebook_pickup_info_primary, built from a name alone, where any two instances
 * are equal whatever name was passed and the companion holds one to reuse.
 */
package app.tracking.events

class OdPrebookPickupInfoPrimary(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "PrimaryClick"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OdPrebookPickupInfoPrimary) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -1504639538
  }

  companion object {
    val instance = OdPrebookPickupInfoPrimary(name = "od_prebook_pickup_info_primary")
  }
}
