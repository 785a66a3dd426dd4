/*
 * Wraps a state flow of map bounds so each collector receives only the values that
 * BoundsFilterCollector passes, checked against the given itinerary view model.
 */
package app.booking.ui

import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

@Suppress("FunctionNaming")
internal class CoordinateBoundsFlow(
    private val upstream: StateFlow<CoordinateBoundsWithZoom>,
    private val viewModel: ItineraryViewModel,
) : Flow<CoordinateBoundsWithZoom> {
    override suspend fun collect(collector: FlowCollector<CoordinateBoundsWithZoom>) {
        // A StateFlow never completes, so this call ends only when the collecting coroutine is
        // cancelled.
        upstream.collect(BoundsFilterCollector(downstream = collector, viewModel = viewModel))
    }
}
