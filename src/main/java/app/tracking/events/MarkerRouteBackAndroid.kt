/*
 * Analytics event type for marker_route_back_android, distinct from MarkerRouteBack because
 * equality requires this exact class.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class MarkerRouteBackAndroid(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is MarkerRouteBackAndroid) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1997281997
  }
  
  /**
   * The label BackAndroid is also returned by MycardsAddDisclaimerBackAndroid, so toString alone
   * cannot tell the two events apart.
   */
  override fun toString(): String {
	return "BackAndroid"
  }
  
  companion object {
	@JvmField
	val MARKER_ROUTE_BACK_ANDROID: MarkerRouteBackAndroid = MarkerRouteBackAndroid(
	  "marker_route_back_android",
	  null,
	  null,
	  6
	)
	
  }
}
