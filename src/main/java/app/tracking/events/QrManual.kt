package app.tracking.events

/**
 * Equality ignores the name, so every instance matches the shared instance.
 */
class QrManual(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "ManualInput"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QrManual) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -451004495
  }

  companion object {
    val instance = QrManual(name = "qr_manual")
  }
}
