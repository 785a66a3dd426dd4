/*
 * Event btn_door2gate_oview_findflight_sel that sends the flight number as flight_num; it differs
 * from OnFlightConfirmEvent only in event name and label.
 */
package app.tracking.events

data class OnFlightsSelectedEvent(val flightNum: String) : Tracker.Event(
  "btn_door2gate_oview_findflight_sel",
  arrayOf(Tracker.EventParameter("flight_num", flightNum))
) {
  override fun toString(): String = "OnFlightsSelected(flightNum=$flightNum)"
}
