/*
 * Analytics event type whose single shared instance carries reset_pass_email_close with null
 * parameter and list slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class ResetPassEmailClose(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  /**
   * Identity shortcut first, then a class check; no field is compared, so every instance is equal.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is ResetPassEmailClose) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -1990302473
  }
  
  override fun toString(): String {
	return "Close"
  }
  
  companion object {
	@JvmField
	val RESET_PASS_EMAIL_CLOSE: ResetPassEmailClose = ResetPassEmailClose(
	  "reset_pass_email_close",
	  null,
	  null,
	  6
	)
	
  }
}
