/*
 * Analytics event type with a single shared instance named search_select and null parameter and
 * list slots.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class SearchSelect(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  /**
   * Any SearchSelect equals any other, since no constructor argument is compared.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is SearchSelect) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -542910304
  }
  
  override fun toString(): String {
	return "Select"
  }
  
  companion object {
	@JvmField
	val SEARCH_SELECT: SearchSelect = SearchSelect("search_select", null, null, 6)
  }
}
