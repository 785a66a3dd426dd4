/*
 * A fare callback that records the vehicle-selection price-info tracking event; the fare passed in
 * is not used.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.LegFare
import app.tracking.events.Tracker
import app.tracking.events.VtcVehicleSelectionPriceInfo

public class OnLegFareEvent(private val events: Tracker) : (LegFare) -> Unit {
    override fun invoke(fare: LegFare) {
        events.trackEvent(VtcVehicleSelectionPriceInfo)
    }
}
