package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class VtcVehicleClose(name: String) : Tracker.Event(name = name) {
  override fun toString(): String {
    return "Close"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VtcVehicleClose) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -454403719
  }

  companion object {
    val instance = VtcVehicleClose(name = "vtc_vehicle_close")
  }
}
