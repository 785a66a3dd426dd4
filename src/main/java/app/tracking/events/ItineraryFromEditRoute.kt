/*
 * Parameterless analytics singleton sending product_buy_itinerary_from; logs show
 * ItineraryFromEdit.
 */
package app.tracking.events

import app.tracking.events.TrackerEvents.AnalyticsEvent

data object ItineraryFromEditRoute : AnalyticsEvent("product_buy_itinerary_from") {
    override fun toString(): String = "ItineraryFromEdit"
}
