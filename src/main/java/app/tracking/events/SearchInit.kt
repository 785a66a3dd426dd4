/*
 * Screen event type whose shared instance is named search_init with search_time in the fourth
 * slot; the time string drops the init part of the name.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.EventParam
import app.tracking.events.TrackerEvents.ScreenEvent

class SearchInit(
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
	if (other !is SearchInit) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -264441369
  }
  
  /**
   * Fixed label Main, unrelated to the search_init name.
   */
  override fun toString(): String {
	return "Main"
  }
  
  companion object {
	@JvmField
	val SEARCH_INIT: SearchInit = SearchInit(
	  "search_init",
	  null,
	  null,
	  "search_time",
	  null,
	  null,
	  null,
	  118
	)
	
  }
}
