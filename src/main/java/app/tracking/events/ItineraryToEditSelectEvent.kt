/*
 * Stateless analytics event product_buy_itinerary_to_select. Every instance equals the shared
 * ITINERARY_TO_EDIT_SELECT, and a constant hashCode keeps hashing consistent with that.
 */
package app.tracking.events


class ItineraryToEditSelectEvent : TrackerEvents.AnalyticsEvent(name = "product_buy_itinerary_to_select") {
    companion object {
        val ITINERARY_TO_EDIT_SELECT = ItineraryToEditSelectEvent()
    }

    override fun equals(other: Any?): Boolean = this === other || other is ItineraryToEditSelectEvent

    override fun hashCode(): Int = -1378461282

    override fun toString(): String = "ItineraryToEditSelect"
}
