/*
 * Fetches the timetable for a flight number at the airport zone, setting the loading flag before
 * the request. On success it clears loading and emits a navigation command carrying the
 * destination coordinate and the fetched data. On failure it clears loading and stores the error,
 * which the screen shows.
 */
package app.flight.search

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.launch

internal fun DoorToGateViewModel.loadFlight(flightNumber: String) {
    viewModelScope.launch {
        updateState {
            it.copy(isLoading = true)
        }
        val flightResource =
            flightRepository.remoteSource.fetchTimetable(
                airportCompanyZoneId,
                flightNumber,
            )
        if (flightResource is Resource.Loading) return@launch

        if (flightResource is Resource.Success) {
            updateState {
                it.copy(isLoading = false)
            }
            // The destination coordinate comes from the current state, which was set at
            // construction and which loadFlight and clearError never change.
            emitCommand(
                FlightSearchNavigation.NavigateToSearch(
                    currentState.destinationCoordinate,
                    flightResource.data,
                ),
            )
        } else if (flightResource is Resource.Failure) {
            updateState {
                it.copy(isLoading = false, error = flightResource.error)
            }
        }
    }
}
