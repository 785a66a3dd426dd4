/*
 * Analytics event type whose single shared instance carries mycards_add_disclaimer_back_android,
 * with null parameter and list slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class MycardsAddDisclaimerBackAndroid(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is MycardsAddDisclaimerBackAndroid) return false
	
	return true
  }
  
  /**
   * Fixed hash, consistent with class-only equality.
   */
  override fun hashCode(): Int {
	return -1037154508
  }
  
  /**
   * Same label as MarkerRouteBackAndroid; the classes still differ under equals, so compare by
   * class or event name rather than this text.
   */
  override fun toString(): String {
	return "BackAndroid"
  }
  
  companion object {
	@JvmField
	val MYCARDS_ADD_DISCLAIMER_BACK_ANDROID: MycardsAddDisclaimerBackAndroid =
	  MycardsAddDisclaimerBackAndroid("mycards_add_disclaimer_back_android", null, null, 6)
	
  }
}
