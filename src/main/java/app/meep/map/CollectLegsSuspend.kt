/*
 * Watches the pager's current page and passes a callback the page index, the reserve leg for that
 * page (if any) and the itinerary leg at the same index.
 */
package app.meep.map

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.ReserveWithActions

internal class CollectLegsSuspend(
    private val viewModel: PagerState,
    private val block: (Int, ReserveLegWithActions?, ItineraryLeg?) -> Unit,
    private val legsState: MutableState<List<ItineraryLeg>>,
    private val reserveState: MutableState<ReserveWithActions?>,
) {
    /**
     * The snapshot flow never completes, so this call suspends until its coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Reports every page change of the pager together with its legs
        snapshotFlow { viewModel.currentPage }.collect { page ->
            if (legsState.value.isNotEmpty()) {
                // The reserve leg is null when no reserve is held.
                val legWithActions = reserveState.value?.getLeg(page)
                // The legs list needs an entry for every pager page, because the page is used
                // directly as an index.
                block(page, legWithActions, legsState.value[page])
            }
        }
    }
}
