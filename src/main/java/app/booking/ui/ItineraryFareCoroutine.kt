/*
 * A suspend block that starts fare resolution for an itinerary.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.itinerary.LegFare
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class ItineraryFareCoroutine(
    private val viewModel: LegFareViewModel,
    private val itineraryId: String,
    private val legFare: LegFare?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The launch uses viewModelScope, not the received scope, so the work follows the view
        // model's lifetime and this block returns without waiting.
        viewModel.viewModelScope.launch(block = ResolveFareCoroutine(viewModel, itineraryId, legFare, null))
    }
}
