package app.booking.ui

import map.MapMarker
import map.MapState

/**
 * Update function that combines the given markers with the origin and destination
 * markers of the current view model state.
 */
class MergeSavedItinerariesUpdate(
    private val savedIds: Set<MapMarker>,
    private val viewModel: ItineraryViewModel
) : (MapState) -> MapState {
    override fun invoke(state: MapState): MapState {
        val itineraries = savedIds
        // Casts the current state each time; any state other than ItinerarySearchState throws
        // ClassCastException.
        val originMarkers = (viewModel.currentState as ItinerarySearchState).originMarkers
        val destinationMarkers = (viewModel.currentState as ItinerarySearchState).destinationMarkers
        // Set union: a marker present in more than one source appears once, and saved markers come
        // first.
        val markers = itineraries + originMarkers + destinationMarkers
        return state.copy(markers = markers)
    }
}
