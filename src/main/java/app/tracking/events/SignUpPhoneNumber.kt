package app.tracking.events

class SignUpPhoneNumber(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "PhoneNumber"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SignUpPhoneNumber) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return 1742880418
  }

  companion object {
    val instance = SignUpPhoneNumber(name = "sign_up_phone_number")
  }
}
