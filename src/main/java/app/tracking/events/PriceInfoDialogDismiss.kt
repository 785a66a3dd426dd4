/*
 * Analytics event type with one shared instance named price_info_dialog_dismiss and null parameter
 * and list slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class PriceInfoDialogDismiss(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is PriceInfoDialogDismiss) return false
	
	return true
  }
  
  /**
   * A constant hash is required here because equals returns true for every pair of instances of
   * this class.
   */
  override fun hashCode(): Int {
	return -1219771794
  }
  
  override fun toString(): String {
	return "Dismiss"
  }
  
  companion object {
	@JvmField
	val PRICE_INFO_DIALOG_DISMISS: PriceInfoDialogDismiss = PriceInfoDialogDismiss(
	  "price_info_dialog_dismiss",
	  null,
	  null,
	  6
	)
	
  }
}
