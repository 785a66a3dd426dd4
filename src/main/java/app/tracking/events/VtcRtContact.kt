/*
 * Analytics event type with one shared instance named vtc_rt_contact and null parameter and list
 * slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class VtcRtContact(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  /**
   * Only the class is checked, so the mask is ignored too.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is VtcRtContact) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -339730558
  }
  
  /**
   * Fixed label ContactDriver, independent of any constructor argument.
   */
  override fun toString(): String {
	return "ContactDriver"
  }
  
  companion object {
	@JvmField
	val VTC_RT_CONTACT: VtcRtContact = VtcRtContact("vtc_rt_contact", null, null, 6)
	
  }
}
