package app.tracking.events

class QrScanBackAndroid(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "BackAndroid"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is QrScanBackAndroid) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 2041484181
  }

  companion object {
    val instance = QrScanBackAndroid(name = "qr_scan_back_android")
  }
}
