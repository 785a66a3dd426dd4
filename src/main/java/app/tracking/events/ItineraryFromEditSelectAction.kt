/*
 * Singleton tracking event for "product_buy_itinerary_from_select", labelled
 * ItineraryFromEditSelect by toString.
 */
package app.tracking.events

data object ItineraryFromEditSelectAction : Tracker.Event("product_buy_itinerary_from_select") {
  override fun toString(): String = "ItineraryFromEditSelect"
}
