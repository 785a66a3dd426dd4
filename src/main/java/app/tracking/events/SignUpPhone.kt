/*
 * Screen event type whose shared instance is named sign_up_phone with sign_up_phone_time in the
 * fourth slot and all other nullable slots null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class SignUpPhone(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  value3: String?,
  value4: String?,
  value5: String?,
  value6: String?,
  mask: Int
) : ScreenEvent(value, value1, value2, value3, value4, value5, value6, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is SignUpPhone) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 693523693
  }
  
  /**
   * Returns RequestPhone, a fixed label that differs from the class and event names.
   */
  override fun toString(): String {
	return "RequestPhone"
  }
  
  companion object {
	@JvmField
	val SIGN_UP_PHONE: SignUpPhone = SignUpPhone(
	  "sign_up_phone",
	  null,
	  null,
	  "sign_up_phone_time",
	  null,
	  null,
	  null,
	  118
	)
	
  }
}
