/*
 * Analytics event type whose shared instance carries reset_pass_email_email, with a null parameter
 * array and a null string list.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class ResetPassEmailEmail(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is ResetPassEmailEmail) return false
	
	return true
  }
  
  /**
   * Same hash for every instance, which keeps hash-based collections consistent with the
   * class-only equals.
   */
  override fun hashCode(): Int {
	return -1988439397
  }
  
  override fun toString(): String {
	return "Email"
  }
  
  companion object {
	@JvmField
	val RESET_PASS_EMAIL_EMAIL: ResetPassEmailEmail = ResetPassEmailEmail(
	  "reset_pass_email_email",
	  null,
	  null,
	  6
	)
	
  }
}
