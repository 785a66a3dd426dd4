/*
 * Screen event type whose shared instance is named sign_up_completed and sets
 * sign_up_completed_time in the fourth slot, leaving the remaining string slots null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class SignUpCompleted(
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
   * Matching by class only means the strings and mask never take part in equality or hashing.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is SignUpCompleted) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1696702525
  }
  
  override fun toString(): String {
	return "Completed"
  }
  
  companion object {
	@JvmField
	val SIGN_UP_COMPLETED: SignUpCompleted = SignUpCompleted(
	  "sign_up_completed",
	  null,
	  null,
	  "sign_up_completed_time",
	  null,
	  null,
	  null,
	  118
	)
	
  }
}
