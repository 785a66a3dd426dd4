/*
 * Screen event type whose shared instance has a null first string and sets only
 * zaldevex_card_add_zaldevex_flex_qr_time and zaldevex_card_add_zaldevex_flex_qr_back.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class TorbeRaAddZaldevexFlexQr(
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
   * Class-only equality, so this type never equals TorbeRaAddTorbeRa even though both share the
   * same argument layout.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is TorbeRaAddZaldevexFlexQr) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -1066990679
  }
  
  override fun toString(): String {
	return "ScanQrZaldevexFlex"
  }
  
  companion object {
	/**
	 * Field name follows the event strings rather than the class name.
	 */
	@JvmField
	val ZALDEVEX_CARD_ADD_ZALDEVEX_FLEX_QR: TorbeRaAddZaldevexFlexQr =
	  TorbeRaAddZaldevexFlexQr(
		null,
		null,
		null,
		"zaldevex_card_add_zaldevex_flex_qr_time",
		"zaldevex_card_add_zaldevex_flex_qr_back",
		null,
		null,
		103
	  )
	
  }
}
