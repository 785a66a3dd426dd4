/*
 * Analytics event type whose companion instance carries favourites_places_add_edit_name; equality
 * and hashing depend only on the class, never on the constructor arguments.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class FavouritesPlacesAddEditName(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is FavouritesPlacesAddEditName) return false
	
	return true
  }
  
  override fun hashCode(): Int {
	return 1340542016
  }
  
  override fun toString(): String {
	return "Name"
  }
  
  companion object {
	/**
	 * JvmField lets Java read this as a plain static field without a getter.
	 */
	@JvmField
	val FAVOURITES_PLACES_ADD_EDIT_NAME: FavouritesPlacesAddEditName = FavouritesPlacesAddEditName(
	  "favourites_places_add_edit_name",
	  null,
	  null,
	  6
	)
	
  }
}
