/*
 * Screen event type whose shared instance is named product_buy_result_init and sets
 * product_buy_result_time as its fourth argument, with the remaining string slots null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class ProductBuyResult(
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
	if (other !is ProductBuyResult) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1180458375
  }
  
  /**
   * The label PurchaseConfirmation is fixed per class and does not echo the class name or event
   * strings.
   */
  override fun toString(): String {
	return "PurchaseConfirmation"
  }
  
  companion object {
	@JvmField
	val PRODUCT_BUY_RESULT: ProductBuyResult = ProductBuyResult(
	  "product_buy_result_init",
	  null,
	  null,
	  "product_buy_result_time",
	  null,
	  null,
	  null,
	  118
	)
	
  }
}
