package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class SignUpVerifyBack(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "Back"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignUpVerifyBack) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 2118882214
  }

  companion object {
    val instance = SignUpVerifyBack(name = "sign_up_verify_back")
  }
}
