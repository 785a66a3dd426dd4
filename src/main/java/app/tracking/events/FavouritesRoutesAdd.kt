/*
 * Analytics event type whose shared instance carries favourites_routes_add; it keeps no state of
 * its own beyond what the superclass receives.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class FavouritesRoutesAdd(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  /**
   * Equality checks only the runtime class, so the superclass values are not compared.
   */
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is FavouritesRoutesAdd) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 2049988419
  }
  
  override fun toString(): String {
	return "Add"
  }
  
  companion object {
	@JvmField
	val FAVOURITES_ROUTES_ADD: FavouritesRoutesAdd = FavouritesRoutesAdd("favourites_routes_add",
	  null, null, 6)
	
  }
}
