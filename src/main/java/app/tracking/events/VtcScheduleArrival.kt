/*
 * Analytics event type whose shared instance carries vtc_schedule_arrival; equality, hashing and
 * the Arrival label depend only on the class.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class VtcScheduleArrival(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is VtcScheduleArrival) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 2053818303
  }
  
  override fun toString(): String {
	return "Arrival"
  }
  
  companion object {
	/**
	 * Built once at class initialization and read from Java as a static field.
	 */
	@JvmField
	val VTC_SCHEDULE_ARRIVAL: VtcScheduleArrival = VtcScheduleArrival(
	  "vtc_schedule_arrival",
	  null,
	  null,
	  6
	)
	
  }
}
