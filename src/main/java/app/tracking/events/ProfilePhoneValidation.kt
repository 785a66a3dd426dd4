/*
 * Screen event type whose shared instance is named profile_phone_validation and also sets
 * profile_phone_validation_time and profile_phone_validation_back in the fourth and fifth slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class ProfilePhoneValidation(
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
	if (other !is ProfilePhoneValidation) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1111691052
  }
  
  /**
   * PhoneValidation is also the label of SignUpVerify, yet the two classes never compare equal
   * because each equals checks its own class.
   */
  override fun toString(): String {
	return "PhoneValidation"
  }
  
  companion object {
	@JvmField
	val PROFILE_PHONE_VALIDATION: ProfilePhoneValidation = ProfilePhoneValidation(
	  "profile_phone_validation",
	  null,
	  null,
	  "profile_phone_validation_time",
	  "profile_phone_validation_back",
	  null,
	  null,
	  102
	)
	
  }
}
