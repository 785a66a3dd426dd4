/*
 * Screen event type whose shared instance sets only the first string, search_empty, and leaves the
 * other six argument slots null.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class SearchEmpty(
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
   * Equality compares class only, so no argument, including the mask, distinguishes two
   * SearchEmpty objects.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is SearchEmpty) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 385228511
  }
  
  override fun toString(): String {
	return "Empty"
  }
  
  companion object {
	@JvmField
	val SEARCH_EMPTY: SearchEmpty = SearchEmpty(
	  "search_empty",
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
