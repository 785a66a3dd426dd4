/*
 * Screen event type whose shared instance sets only the first string, price_info_dialog, leaving
 * the other six argument slots null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class PriceInfoDialog(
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
	if (other !is PriceInfoDialog) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1149746216
  }
  
  /**
   * Returns the generic label Screen, unlike the confirm and dismiss events, which return Confirm
   * and Dismiss.
   */
  override fun toString(): String {
	return "Screen"
  }
  
  companion object {
	@JvmField
	val PRICE_INFO_DIALOG: PriceInfoDialog = PriceInfoDialog(
	  "price_info_dialog",
	  null,
	  null,
	  null,
	  null,
	  null,
	  null,
	  126
	)
	
  }
}
