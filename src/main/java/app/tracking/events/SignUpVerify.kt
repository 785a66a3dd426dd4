/*
 * Screen event type whose shared instance is named sign_up_verify and adds sign_up_verify_time in
 * the fourth slot, with the remaining slots null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class SignUpVerify(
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
	if (other !is SignUpVerify) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 624090361
  }
  
  /**
   * Shares the PhoneValidation label with ProfilePhoneValidation, though equals keeps the two
   * classes apart.
   */
  override fun toString(): String {
	return "PhoneValidation"
  }
  
  companion object {
	@JvmField
	val SIGN_UP_VERIFY: SignUpVerify = SignUpVerify(
	  "sign_up_verify",
	  null,
	  null,
	  "sign_up_verify_time",
	  null,
	  null,
	  null,
	  118
	)
	
  }
}
