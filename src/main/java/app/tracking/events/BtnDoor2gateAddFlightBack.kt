package app.tracking.events

/**
 * Equality ignores the name argument, so every instance equals the shared instance declared below.
 */
class BtnDoor2gateAddFlightBack(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Back"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BtnDoor2gateAddFlightBack) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -935142831
  }

  companion object {
    val instance = BtnDoor2gateAddFlightBack(name = "btn_door2gate_add_flight_back")
  }
}
