/*
 * Screen event type whose shared instance fills four string slots: product_list_init,
 * product_list_time, product_list_back and product_list_back_android; only the array, list and
 * last string stay null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class ProductList(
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
   * Comparison is by class only, so the four strings and the mask never affect equality.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is ProductList) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -311679921
  }
  
  override fun toString(): String {
	return "List"
  }
  
  companion object {
	@JvmField
	val PRODUCT_LIST: ProductList = ProductList(
	  "product_list_init",
	  null,
	  null,
	  "product_list_time",
	  "product_list_back",
	  "product_list_back_android",
	  null,
	  70
	)
	
  }
}
