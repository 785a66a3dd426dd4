/*
 * Forms the filtering stage that CoordinateBoundsFlow puts between the map bounds state flow and
 * each downstream collector.
 */
package app.booking.ui

import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.geometry.CoordinateBoundsWithZoom
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionNaming")
internal class BoundsFilterCollector(
    private val downstream: FlowCollector<CoordinateBoundsWithZoom>,
    private val viewModel: ItineraryViewModel,
) : FlowCollector<CoordinateBoundsWithZoom> {
    /**
     * The view model state is read on every emit, so entering search results stops forwarding from
     * the next bounds value onward.
     */
    override suspend fun emit(coordinateBoundsWithZoom: CoordinateBoundsWithZoom) {
        // Pass on only real bounds, and none while search results are shown
        if (coordinateBoundsWithZoom.bounds.lowerLeft != Coordinate.empty &&
            coordinateBoundsWithZoom.bounds.upperRight != Coordinate.empty &&
            viewModel.currentState !is ItinerarySearchState.SearchResult
        ) {
            downstream.emit(coordinateBoundsWithZoom)
        }
    }
}
