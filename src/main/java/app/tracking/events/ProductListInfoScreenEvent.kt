package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class ProductListInfoScreenEvent(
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
   * All ProductListInfoScreenEvent instances are equal, regardless of their strings or mask.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is ProductListInfoScreenEvent) return false
	
	return true
  }
  
  /**
   * Fixed hash matches equals.
   */
  override fun hashCode(): Int {
	return 1463172509
  }
  
  override fun toString(): String {
	return "ListInfo"
  }
  
  companion object {
	/**
	 * The field name drops the class's ScreenEvent suffix; the second back string is null, while the
	 * Android back and close strings are set.
	 */
	@JvmField
	val PRODUCT_LIST_INFO: ProductListInfoScreenEvent = ProductListInfoScreenEvent(
	  "product_list_info_init",
	  null,
	  null,
	  "product_list_info_time",
	  null,
	  "product_list_info_back_android",
	  "product_list_info_close",
	  22
	)
	
  }
}
