/*
 * Shows a known search: it sets a loaded, non-editable state from the search information, puts
 * origin and destination markers plus a default line between their coordinates on the map, then
 * starts the caller's route job.
 */
package app.booking.ui

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType
import app.meep.domain.models.search.SearchInformation
import kotlinx.coroutines.launch

/**
 * Loads and displays route on map
 */
class SearchRouteLoader(
    val viewModel: RouteSearchViewModel,
    val searchInformation: SearchInformation,
) {
    suspend fun loadRoutes(launchRouteJob: suspend (origin: Place, destination: Place) -> Unit) {
        viewModel.updateState {
            SearchAction.SearchActionLoaded(
                origin = searchInformation.origin,
                destination = searchInformation.destination,
                itinerary = searchInformation.itinerary,
                errorMessage = null,
                isEditable = false,
            )
        }
        val originResults =
            viewModel.itineraryService.createPlaceMarkers(searchInformation.origin, PlaceType.Origin)
        val destinationResults =
            viewModel.itineraryService.createPlaceMarkers(searchInformation.destination, PlaceType.Destination)
        val polyline = viewModel.itineraryService.createDefaultLine(
            start = searchInformation.origin.coordinate,
            end = searchInformation.destination.coordinate,
        )
        // Replaces any existing markers and polylines instead of appending; origin markers come
        // before destination markers in the list.
        viewModel.updateMapState {
            it.copy(markers = originResults + destinationResults, polylines = listOf(polyline))
        }
        val origin = searchInformation.origin
        val destination = searchInformation.destination
        // loadRoutes returns without waiting for the job; running in viewModelScope, it is
        // cancelled when the view model is cleared.
        viewModel.viewModelScope.launch {
            launchRouteJob(origin, destination)
        }
    }
}
