/*
 * Analytics event type whose single companion instance sends the name dashboard_options_promo with
 * null parameter and list slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class DashboardOptionsPromo(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  /**
   * Any other DashboardOptionsPromo compares equal, whatever its strings or mask, since no fields
   * are compared.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is DashboardOptionsPromo) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 170482001
  }
  
  override fun toString(): String {
	return "Promotions"
  }
  
  companion object {
	@JvmField
	val DASHBOARD_OPTIONS_PROMO: DashboardOptionsPromo =
	  DashboardOptionsPromo("dashboard_options_promo", null, null, 6)
	
  }
}
