/*
 * Replaces only the leg fare in the current LegFareState and keeps its itinerary, leg and applying
 * flag. Any other current state makes the cast throw.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.LegFare

internal class SetLegFareAction(private val state: LegFareViewModel, private val legFare: LegFare) : () -> Unit {
    override fun invoke() {
        val state = this.state.currentState as LegFareViewModel.LegFareState
        this.state.emitState(LegFareViewModel.LegFareState(state.itinerary, state.leg, legFare, state.isApplyingLegFare))
    }
}
