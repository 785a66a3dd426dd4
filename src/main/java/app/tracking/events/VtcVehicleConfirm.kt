package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class VtcVehicleConfirm(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Confirm"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VtcVehicleConfirm) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1489274369
  }

  companion object {
    val instance = VtcVehicleConfirm(name = "vtc_vehicle_confirm")
  }
}
