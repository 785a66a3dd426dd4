/*
 * Holds the fare selection state for an itinerary leg, starting empty and not applying, and
 * resolveFare fills it through emitState.
 */
package app.booking.ui

import app.config.ConfigHolder
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.itinerary.LegFare
import viewmodel.BaseViewModel

public class LegFareViewModel(
    public val itineraryRepository: ConfigHolder,
) : BaseViewModel<LegFareViewModel.LegFareState, Unit>(LegFareViewModel.LegFareState()) {
    /**
     * Each emitted state replaces the whole value, so any field it leaves out takes these
     * defaults.
     */
    public data class LegFareState(
        val itinerary: Itinerary? = null,
        val leg: ItineraryLeg? = null,
        val selectedLegFare: LegFare? = null,
        val isApplyingLegFare: Boolean = false,
    )
}
