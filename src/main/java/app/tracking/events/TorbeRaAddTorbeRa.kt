/*
 * Screen event type whose shared instance has no first name string and sets only
 * zaldevex_card_add_zaldevex_card_time and zaldevex_card_add_zaldevex_card_back in the fourth and
 * fifth slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class TorbeRaAddTorbeRa(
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
   * All TorbeRaAddTorbeRa instances compare equal; constructor arguments are ignored.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is TorbeRaAddTorbeRa) return false
	
	return true
  }
  
  /**
   * A constant hash is needed because equals accepts any instance of this class.
   */
  override fun hashCode(): Int {
	return 1563579178
  }
  
  override fun toString(): String {
	return "AddTorbeRa"
  }
  
  companion object {
	/**
	 * The field is named ZALDEVEX_CARD_ADD_ZALDEVEX_CARD, not after the class.
	 */
	@JvmField
	val ZALDEVEX_CARD_ADD_ZALDEVEX_CARD: TorbeRaAddTorbeRa =
	  TorbeRaAddTorbeRa(
		null,
		null,
		null,
		"zaldevex_card_add_zaldevex_card_time",
		"zaldevex_card_add_zaldevex_card_back",
		null,
		null,
		103
	  )
	
  }
}
