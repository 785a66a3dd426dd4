/*
 * Analytics event type for reset_pass_email_continue, used through the companion instance; its
 * equality, hash and label depend on the class alone.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class ResetPassEmailContinue(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is ResetPassEmailContinue) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1557582152
  }
  
  override fun toString(): String {
	return "Continue"
  }
  
  companion object {
	/**
	 * Created once when the class initializes and exposed to Java as a static field.
	 */
	@JvmField
	val RESET_PASS_EMAIL_CONTINUE: ResetPassEmailContinue = ResetPassEmailContinue(
	  "reset_pass_email_continue",
	  null,
	  null,
	  6
	)
	
  }
}
