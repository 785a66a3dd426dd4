/*
 * Screen event type whose shared instance has no first name string and sets only the time and back
 * strings, mycards_payment_method_details_time and mycards_payment_method_details_back.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class PaymentMethodDetail(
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
   * Equality ignores all seven nullable arguments and the mask, comparing class only.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is PaymentMethodDetail) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -1285790033
  }
  
  override fun toString(): String {
	return "PaymentMethodDetail"
  }
  
  companion object {
	@JvmField
	val PAYMENT_METHOD_DETAIL: PaymentMethodDetail = PaymentMethodDetail(
	  null,
	  null,
	  null,
	  "mycards_payment_method_details_time",
	  "mycards_payment_method_details_back",
	  null,
	  null,
	  103
	)
	
  }
}
