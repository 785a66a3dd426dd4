package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class SignUpVerifyClose(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Close"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignUpVerifyClose) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1262102297
  }

  companion object {
    val instance = SignUpVerifyClose(name = "sign_up_verify_close")
  }
}
