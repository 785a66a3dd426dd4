/*
 * Suspending step that loads an itinerary for the selected marker, offering the resources of the
 * other markers as a fallback set. Null markers and sources that are not resources are skipped. It
 * then writes the result into the view model state on the main dispatcher.
 */
package app.campaign.viewmodel

import app.meep.domain.models.MeepResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResourceLoadContinuation(
    private val viewModel: ResourceViewModel
) {
    suspend fun invoke() {
        val itinerary = viewModel.bookingRepository.loadItinerary(
            coroutineScope = viewModel.ioCoroutineScope,
            selectedItem = viewModel.currentState().selectedMarker?.source as? MeepResource.Item,
            fallbackPod = viewModel.currentState().markers.mapNotNull { it?.source as? MeepResource }.toSet(),
        )
        withContext(Dispatchers.Main) {
            // The selection is read again after the load instead of reusing the one sent with the
            // request.
            val selectedMarker = viewModel.currentState().selectedMarker
            viewModel.updateState { it.copy(itinerary = itinerary, selectedMarker = selectedMarker) }
        }
    }
}
