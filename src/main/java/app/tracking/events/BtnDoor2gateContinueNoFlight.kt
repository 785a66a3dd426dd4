/*
 * Tracking event named btn_door2gate_continue_no_flight that sends the flight number as its one
 * flight_number parameter, so equality and hashing go by that number alone.
 */
package app.tracking.events

class BtnDoor2gateContinueNoFlight(val flightNumber: String) : Tracker.Event(
  name = "btn_door2gate_continue_no_flight",
  parameters = arrayOf(
    Tracker.EventParameter(
      name = "flight_number",
      value = flightNumber
    )
  )
) {
  override fun toString(): String {
    return "ContinueWithOutFlight(flightNumber=$flightNumber)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BtnDoor2gateContinueNoFlight) return false
    if (flightNumber != other.flightNumber) return false
    return true
  }

  /**
   * The hash comes from flightNumber only, matching equals, so two events with the same number
   * hash alike.
   */
  override fun hashCode(): Int {
    return flightNumber.hashCode()
  }
}
