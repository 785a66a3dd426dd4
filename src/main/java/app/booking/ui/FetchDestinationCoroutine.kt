/*
 * Handles a chosen destination. It pushes the current state onto history and merges the
 * destination markers into the map. It then searches itineraries from the pick-destination state,
 * or navigates back and emits an error when that state is null.
 */
package app.booking.ui

import app.logging.AppLogger
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType
import app.transit.routedetail.UpActionRef
import kotlinx.coroutines.launch

private suspend fun ItineraryViewModel.fetchDestination(
    destination: Place,
    searchState: ItinerarySearchState.PickDestination?,
    nextState: UpActionRef?
) {
    history.push(_state.value)
    stackState()
    val markers = itineraryService.createPlaceMarkers(destination, PlaceType.Destination)
    updateMapState {
        val currentMarkers = it.markers
        it.copy(markers = currentMarkers.union(markers))
    }
    if (searchState != null) {
        updateState { searchState.copy(destinationMarkers = markers) }
        // The time range's minimum wins. The picked dateTime is used only when the range or its
        // minimum is null.
        val dateTime = searchState.timeRange?.minTime ?: searchState.dateTime
        // The search is launched rather than awaited, so this function returns before the search
        // finishes.
        ioCoroutineScope.launch {
            searchItineraries(
                origin = searchState.origin,
                destination = destination,
                departureTime = dateTime,
                typeOfPassenger = searchState.typeOfPassenger,
                passengers = searchState.passengers,
                nextState = nextState
            )
        }
    } else {
        navigateBack(nextState)
        AppLogger.log(throwable = IllegalStateException())
        emitCommand(BookingEffect.ErrorState)
    }
}
