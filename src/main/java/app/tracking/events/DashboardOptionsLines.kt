/*
 * Analytics event type with one shared instance named dashboard_options_lines; since equality
 * ignores constructor arguments, every instance of this class is interchangeable.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class DashboardOptionsLines(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is DashboardOptionsLines) return false
	
	return true
  }
  
  /**
   * A fixed hash keeps the hash contract, because equals treats any two instances as equal.
   */
  override fun hashCode(): Int {
	return -1315005122
  }
  
  override fun toString(): String {
	return "Lines"
  }
  
  companion object {
	@JvmField
	val DASHBOARD_OPTIONS_LINES: DashboardOptionsLines = DashboardOptionsLines(
	  "dashboard_options_lines",
	  null,
	  null,
	  6
	)
	
  }
}
