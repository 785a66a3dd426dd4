package app.tracking.events

/**
 * Equality ignores the name, so every instance matches the shared instance.
 */
class QrScanClose(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Close"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QrScanClose) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 332920773
  }

  companion object {
    val instance = QrScanClose(name = "qr_scan_close")
  }
}
