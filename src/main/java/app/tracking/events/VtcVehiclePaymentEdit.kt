package app.tracking.events

/**
 * Equality ignores the name argument, so every instance equals the shared instance declared below.
 */
class VtcVehiclePaymentEdit(name: String) : Tracker.Event(name) {
  override fun toString(): String {
    return "PaymentMethodEdit"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VtcVehiclePaymentEdit) return false
    return true
  }

  // Every instance counts as equal, so all share one hash.
  override fun hashCode(): Int {
    return -813737166
  }

  companion object {
    val instance = VtcVehiclePaymentEdit(name = "vtc_vehicle_payment_edit")
  }
}
