/*
 * Tracks a SelectionPriceInfo event for an itinerary, tagged with the value CollectionUtils.first
 * takes from its elvaNixId.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.Itinerary
import app.tracking.events.SelectionPriceInfo
import app.tracking.events.Tracker
import util.CollectionUtils

class ItineraryZoneLambda(
    private val eventSink: Tracker
) : Function1<Itinerary, Unit> {

    override fun invoke(p1: Itinerary) {
        val companyZoneId = CollectionUtils.first(p1.elvaNixId)
        val selectionPriceInfo = SelectionPriceInfo(companyZoneId)
        eventSink.trackEvent(selectionPriceInfo)
    }
}
