/*
 * Swaps the map state's markers and polylines for the two given sets in a single update,
 * discarding the previous sets.
 */
package itinerary.ui

import map.MapMarker
import map.MapPolyline

internal class ReplaceSetsAction(
    private val viewModel: ItineraryViewModel,
    private val firstSet: Set<MapMarker>,
    private val secondSet: Set<MapPolyline>,
) {
    suspend operator fun invoke() {
        viewModel.updateMapState { it.copy(markers = firstSet, polylines = secondSet) }
    }
}
