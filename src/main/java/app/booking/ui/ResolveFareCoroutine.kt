/*
 * Loads the company zone's itinerary from settings, takes its first on-demand leg and publishes
 * both as a fresh LegFareState.
 */
package app.booking.ui

import app.booking.ui.LegFareViewModel.LegFareState
import app.meep.domain.models.itinerary.LegFare
import app.meep.domain.models.itinerary.isOnDemand

internal suspend fun resolveFare(
        legFareViewModel: LegFareViewModel,
        companyZoneId: String,
        legFare: LegFare?
    ) {
        val itinerary = legFareViewModel.itineraryRepository.settings.getItinerary(companyZoneId)
        val onDemandLeg = itinerary?.legs?.find { it.isOnDemand() }
        // A given fare overrides the leg's own, and with no itinerary or on-demand leg, the
        // itinerary and leg stay null while isApplyingLegFare returns to false.
        val selectedLegFare = legFare ?: onDemandLeg?.selectedLegFare
        legFareViewModel.emitState(
            LegFareState(
                itinerary = itinerary,
                leg = onDemandLeg,
                selectedLegFare = selectedLegFare,
            ),
        )
    }
