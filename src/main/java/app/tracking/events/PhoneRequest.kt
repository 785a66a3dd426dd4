/*
 * Screen event type whose shared instance is named profile_phone and also supplies
 * profile_phone_time and profile_phone_back in the fourth and fifth argument slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class PhoneRequest(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  value3: String?,
  value4: String?,
  value5: String?,
  value6: String?,
  mask: Int
) : ScreenEvent(value, value1, value2, value3, value4, value5, value6, mask) {
  /**
   * Any two PhoneRequest objects are equal, so the mask and strings play no part in comparisons.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is PhoneRequest) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 135848124
  }
  
  override fun toString(): String {
	return "PhoneRequest"
  }
  
  companion object {
	@JvmField
	val PHONE_REQUEST: PhoneRequest = PhoneRequest(
	  "profile_phone",
	  null,
	  null,
	  "profile_phone_time",
	  "profile_phone_back",
	  null,
	  null,
	  102
	)
	
  }
}
