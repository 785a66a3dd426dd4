/*
 * Analytics event type whose companion instance carries marker_route_back; instances are compared
 * by class alone.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class MarkerRouteBack(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  /**
   * Matching by class only means a separately constructed MarkerRouteBack with other arguments
   * still equals the shared instance.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is MarkerRouteBack) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 923706690
  }
  
  override fun toString(): String {
	return "Back"
  }
  
  companion object {
	@JvmField
	val MARKER_ROUTE_BACK: MarkerRouteBack = MarkerRouteBack(
	  "marker_route_back",
	  null,
	  null,
	  6
	)
	
  }
}
