/*
 * Sets a place as the route origin on the reserve view model and redraws the map. The current
 * state must be SearchRoute.InitRoute, or the casts in the updates throw. If a destination is set,
 * the map shows both markers and a line between them, and a route job starts. Otherwise only the
 * origin marker is shown, and the map centers on it.
 */
package app.booking.ui

import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType
import map.ItineraryService
import map.filterByTag
import app.util.BoundsFactory
import app.util.CollectionUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ReserveViewModel.selectPlace(place: Place, shouldBuffer: Boolean) {

    val originMarker = itineraryService.createPlaceMarkers(place, PlaceType.Origin)

    if (place == currentState.destination) {
        // Choosing the current destination as origin clears the destination.
        updateState { (it as SearchRoute.InitRoute).copy(origin2 = place, destination2 = null) }
    } else {
        updateState { (it as SearchRoute.InitRoute).copy(origin2 = place) }
    }

    // Because currentState is read after the update, an origin equal to the destination has
    // already cleared it, so the origin-only branch runs.
    currentState.destination?.let { destination ->
        val destinationMarkers = filterByTag(destination.id, currentMapState().markers)
        val legLine = ItineraryService.createRouteLine(itineraryService, place.coordinate, destination.coordinate)
        updateState2 {
            it.copy(markers = CollectionUtils.union(originMarker, destinationMarkers), polylines = BoundsFactory.singletonSetOf(legLine))
        }

        // The route job runs in its own coroutine without navigating, and the return skips the
        // centering below.
        viewModelScope.launch {
            LaunchRouteJob(shouldNavigate = false, scope = this@selectPlace, origin = place, destination = destination)
        }
        return
    }

    updateState2 { it.copy(markers = originMarker, polylines = emptySet()) }
    // With shouldBuffer, centering waits 500 ms after the marker change.
    if (shouldBuffer) delay(500)
    emitCommand(MapEvent.CenterIntoPlace(place.coordinate))
}
