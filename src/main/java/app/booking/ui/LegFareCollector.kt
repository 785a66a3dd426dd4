package app.booking.ui

import app.meep.domain.models.itinerary.LegFare
import snapshot.MutableState2

public class DefaultLegFareCollector(
    legFareState: MutableState2<FareState.LegFareState>,
    onLegFare: (LegFare) -> Unit
) {

    private val legFareState: MutableState2<FareState.LegFareState> =
        legFareState

    private val onLegFare: (LegFare) -> Unit =
        onLegFare

    /**
     * Does nothing while no leg fare is selected.
     */
    suspend fun invoke() {
        legFareState.value.selectedLegFare
            ?.let {
                onLegFare(it)
            }
    }
}
