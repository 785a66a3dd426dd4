/*
 * Analytics event type for the name favourites_places_add_edit_address; callers use the companion
 * instance, and any other instance built with the public constructor still equals it.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class FavouritesPlacesAddEditAddress(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is FavouritesPlacesAddEditAddress) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return -1388269025
  }
  
  /**
   * The label Address is fixed and differs from the event name string.
   */
  override fun toString(): String {
	return "Address"
  }
  
  companion object {
	@JvmField
	val FAVOURITES_PLACES_ADD_EDIT_ADDRESS: FavouritesPlacesAddEditAddress = FavouritesPlacesAddEditAddress(
	  "favourites_places_add_edit_address",
	  null,
	  null,
	  6
	)
	
  }
}
