/*
 * Singleton tracking event for "product_buy_itinerary_to", labelled ItineraryToEdit by toString.
 */
package app.tracking.events

data object ItineraryToEditAction : Tracker.Event("product_buy_itinerary_to") {
  override fun toString(): String = "ItineraryToEdit"
}
