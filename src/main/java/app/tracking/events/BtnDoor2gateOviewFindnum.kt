package app.tracking.events

/**
 * Equality ignores the name argument, so every instance equals the shared instance declared below.
 */
class BtnDoor2gateOviewFindnum(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "FindNumber"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BtnDoor2gateOviewFindnum) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -579310516
  }

  companion object {
    val instance = BtnDoor2gateOviewFindnum(name = "btn_door2gate_oview_findnum")
  }
}
