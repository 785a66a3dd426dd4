/*
 * Event btn_door2gate_oview_findflight_seladd that sends the flight number unchanged as its
 * flight_num parameter; data class equality compares flightNum.
 */
package app.tracking.events

data class OnFlightConfirmEvent(val flightNum: String) : Tracker.Event(
  "btn_door2gate_oview_findflight_seladd",
  arrayOf(Tracker.EventParameter("flight_num", flightNum))
) {
  override fun toString(): String = "OnFlightConfirm(flightNum=$flightNum)"
}
