/*
 * Analytics event type whose shared instance carries vtc_cancel_dialog_confirm with null parameter
 * and list slots; all instances compare equal.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class VtcCancelDialogConfirm(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is VtcCancelDialogConfirm) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -1420607514
  }
  
  /**
   * Returns the fixed label Yes, which does not appear in the event name.
   */
  override fun toString(): String {
	return "Yes"
  }
  
  companion object {
	@JvmField
	val VTC_CANCEL_DIALOG_CONFIRM: VtcCancelDialogConfirm = VtcCancelDialogConfirm(
	  "vtc_cancel_dialog_confirm",
	  null,
	  null,
	  6
	)
	
  }
}
