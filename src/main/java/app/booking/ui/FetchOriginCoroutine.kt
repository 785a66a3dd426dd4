/*
 * Pushes the current state onto history and merges the origin markers into the map. It then moves
 * to destination picking, carrying the origin and its markers.
 */
package app.booking.ui

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType

private suspend fun ItineraryViewModel.fetchOrigin(origin: Place) {
    history.push(_state.value)
    stackState()
    val markers = itineraryService.createPlaceMarkers(origin, PlaceType.Origin)
    updateMapState { state ->
        val currentMarkers = state.markers
        state.copy(markers = currentMarkers.union(markers))
    }

    emitState(ItinerarySearchState.PickDestination(origin = origin, originMarkers = markers))
}
