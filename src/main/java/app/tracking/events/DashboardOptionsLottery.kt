/*
 * Analytics event type whose shared instance is named dashboard_options_lottery; it overrides
 * equality, hashing and text but adds no fields of its own.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class DashboardOptionsLottery(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is DashboardOptionsLottery) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -821784120
  }
  
  /**
   * Returns a fixed display label, not the event name passed to the constructor.
   */
  override fun toString(): String {
	return "Lottery"
  }
  
  companion object {
	@JvmField
	val DASHBOARD_OPTIONS_LOTTERY: DashboardOptionsLottery =
	  DashboardOptionsLottery("dashboard_options_lottery", null, null, 6)
	
  }
}
