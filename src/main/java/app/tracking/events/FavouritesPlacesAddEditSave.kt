/*
 * Analytics event type for favourites_places_add_edit_save, offered as one shared companion
 * instance with a null parameter array and a null string list.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent
import app.tracking.events.TrackerEvents.EventParam

class FavouritesPlacesAddEditSave(
  value: String?,
  value1: Array<EventParam>?,
  value2: List<String>?,
  mask: Int
) : AnalyticsEvent(value, value1, value2, mask) {
  override fun equals(other: Any?): Boolean {
	if (this === other) return true
	if (other !is FavouritesPlacesAddEditSave) return false
	
	return true
  }
  
  /**
   * Constant hash matches the class-only equality, so all instances land in the same hash bucket.
   */
  override fun hashCode(): Int {
	return 1340691250
  }
  
  override fun toString(): String {
	return "Save"
  }
  
  companion object {
	@JvmField
	val FAVOURITES_PLACES_ADD_EDIT_SAVE: FavouritesPlacesAddEditSave = FavouritesPlacesAddEditSave(
	  "favourites_places_add_edit_save",
	  null,
	  null,
	  6
	)
	
  }
}
