/*
 * Analytics event type whose shared instance carries price_info_dialog_confirm; it is a separate
 * class from PriceInfoDialog, which is a ScreenEvent, so the two never compare equal.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class PriceInfoDialogConfirm(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  /**
   * Only another PriceInfoDialogConfirm matches; strings and mask are ignored.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is PriceInfoDialogConfirm) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -1940326748
  }
  
  override fun toString(): String {
	return "Confirm"
  }
  
  companion object {
	@JvmField
	val PRICE_INFO_DIALOG_CONFIRM: PriceInfoDialogConfirm = PriceInfoDialogConfirm(
	  "price_info_dialog_confirm",
	  null,
	  null,
	  6
	)
	
  }
}
