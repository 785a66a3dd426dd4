package app.tracking.events

/**
 * Equality ignores the name, so any instance counts as equal to the shared instance.
 */
class MenuPaymentMethods(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "PaymentMethods"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MenuPaymentMethods) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -1704099196
  }

  companion object {
    val instance = MenuPaymentMethods(name = "menu_payment_methods")
  }
}
