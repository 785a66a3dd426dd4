/*
 * Passes the currently selected leg fare to the callback when invoked; with no selection, the
 * callback is not called.
 */
package app.booking.ui

import app.meep.domain.models.itinerary.LegFare
import androidx.compose.runtime.MutableState

public class DefaultLegFareCollector(
    legFareState: MutableState<FareState.LegFareState>,
    onLegFare: (LegFare) -> Unit
) {

    private val legFareState: MutableState<FareState.LegFareState> =
        legFareState

    private val onLegFare: (LegFare) -> Unit =
        onLegFare

    /**
     * The state value is read at call time, so each call sees the latest selection.
     */
    suspend fun invoke() {
        legFareState.value.selectedLegFare
            ?.let {
                onLegFare(it)
            }
    }
}
