/*
 * Fills a lazy list with one fare-details row per fare of the leg in the shared state, and marks
 * the row equal to the selected fare. Each row's click sets that fare on the view model, and its
 * select action passes the fare to the callback.
 */
package app.booking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.meep.domain.models.itinerary.LegFare

internal class LegFaresListBuilder(
    private val state: MutableState<LegFareViewModel.LegFareState>,
    private val viewModelAction: LegFareViewModel,
    private val onSelect: (LegFare) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val leg = state.value.leg
        // A null leg gives an empty list, so no rows are emitted.
        val items = leg?.allLegFares.orEmpty()

        lazyListScope.items(items = items) { item ->
            LegFareDetails(
                carModel = item,
                isSelected = item == state.value.selectedLegFare,
                onClick = SetLegFareAction(viewModelAction, item),
                onSelect = DispatchAction(onSelect = onSelect, legFare = item),
            )
        }
    }
}
