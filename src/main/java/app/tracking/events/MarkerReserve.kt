/*
 * Analytics event type with a single shared instance named marker_reserve and null parameter and
 * list slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class MarkerReserve(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is MarkerReserve) return false
	
	return true
  }
  
  /**
   * Same constant for every instance, matching equals.
   */
  override fun hashCode(): Int {
	return -1349486394
  }
  
  /**
   * Returns the fixed label Reserve whatever the instance holds.
   */
  override fun toString(): String {
	return "Reserve"
  }
  
  companion object {
	@JvmField
	val MARKER_RESERVE: MarkerReserve = MarkerReserve("marker_reserve", null, null, 6)
	
  }
}
