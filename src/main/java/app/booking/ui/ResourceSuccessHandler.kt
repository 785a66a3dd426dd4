/*
 * Turns a successful load of saved markers into cluster markers and merges them into the map
 * state; any other Resource outcome is ignored.
 */
package app.booking.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import map.MapMarker

/**
 * Handler for Resource Success.
 */
class ResourceSuccessHandler(
    private val viewModel: ItineraryViewModel
) : suspend (Resource<Error, Set<MapMarker>>) -> Unit {
    override suspend operator fun invoke(saved: Resource<Error, Set<MapMarker>>) {
        if (saved is Resource.Success) {
            val ids = saved.data
            val itineraries = viewModel.itineraryService.createClusterMarkers(
                viewModel.ioCoroutineScope,
                null,
                ids
            )

            // The merge adds the current origin and destination markers to these cluster markers.
            viewModel.updateState(MergeSavedItinerariesUpdate(itineraries, viewModel))
        }
    }
}
