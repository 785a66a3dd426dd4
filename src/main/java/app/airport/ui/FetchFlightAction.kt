/*
 * Confirms a chosen flight. It marks the flights step as confirm-loading and fetches the flight's
 * timetable by its number reference through the view model's remote source. On success it emits a
 * command to navigate with the fetched flight and the destination coordinate. On failure it clears
 * the loading flag and emits an error command.
 */
package app.airport.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Flight

internal class FetchFlightAction(
    private val viewModel: FlightSearchViewModel,
    private val flight: Flight
) {
    suspend operator fun invoke() {
        // Hard cast: this must only be invoked while the state is SearchFlights, or it throws
        // before any request is made.
        viewModel.updateState {
            (it as FlightSearchState.SearchFlights).copy(confirmLoading = true)
        }
        val flightNumberReference = flight.flightNumberReference
        val response = viewModel.detailRepository.remoteSource.fetchTimetable(
            viewModel.airportCompanyZoneId, flightNumberReference.numberReference
        )
        when (response) {
            is Resource.Loading -> {}

            is Resource.Success -> {
                // Shadows the constructor's flight, so the navigation carries the fetched
                // timetable data rather than the flight that was tapped.
                val flight = response.data
                viewModel.emitCommand(
                    SearchEffect.NavigateToSearch(
                        searchDestination = viewModel.destinationCoordinate,
                        flight = flight
                    )
                )
            }

            is Resource.Failure -> {
                val error = response.error
                viewModel.updateState {
                    (it as? FlightSearchState.SearchFlights)?.copy(confirmLoading = false) ?: it
                }
                viewModel.emitCommand(SearchEffect.ConfirmFlightError(error))
            }
        }
    }
}
