package app.airport.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Flight
import app.meep.domain.models.coordinate.Coordinate
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import zones.ApiHolder
import zones.RemoteHolder
import zones.ZoneStoreHolder

class FlightSearchViewModel(
    val airportCompanyZoneId: String,
    val destinationCoordinate: Coordinate,
    private val airportRepository: ApiHolder,
    private val flightRepository: ZoneStoreHolder,
    val detailRepository: RemoteHolder,
) : BaseViewModel<FlightSearchState, SearchEffect>(FlightSearchState.SearchDestination()) {

    /**
     * Airports begin loading as soon as the view model is built.
     */
    init {
        loadAirports()
    }

    fun loadAirports() {
        // Resets to an empty destination screen before the request so a retry clears earlier
        // errors.
        emitState(FlightSearchState.SearchDestination())
        ioCoroutineScope.launch {
            val response = airportRepository.api.getAirports(airportCompanyZoneId)
            when (response) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    val airports = response.data
                    updateState {
                        (it as FlightSearchState.SearchDestination).copy(
                            isLoading = false,
                            destinations = airports
                        )
                    }
                }

                is Resource.Failure -> {
                    val error = response.error
                    emitState(
                        FlightSearchState.Error(
                            error = error,
                            isSearchDestination = true
                        )
                    )
                }
            }
        }
    }

    fun loadFlights(refresh: Boolean) {
        // A refresh reuses the airport already on screen, while a fresh search reads the picked
        // destination and stacks the current state first.
        val destinationAirportId = if (refresh) {
            (currentState as? FlightSearchState.SearchFlights)?.destinationAirportId
        } else {
            stackState()
            (currentState as? FlightSearchState.SearchDestination)?.selectedDestination?.airportId
        }

        // The destination id may be null if the current state is not the expected kind, and the
        // request is still sent with it.
        emitState(
            FlightSearchState.SearchFlights(
                destinationAirportId = destinationAirportId,
                isLoading = true,
            )
        )
        ioCoroutineScope.launch {
            val response = flightRepository.store.getFlights(
                airportCompanyZoneId = airportCompanyZoneId,
                destinationAirportId = destinationAirportId,
                hotSpotZoneId = null,
                ticketReference = null
            )
            when (response) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    val flights = response.data
                    // Flights sharing departure time and arrival airport form one group, keyed by its first flight
                    val groupedFlights: Map<Flight, List<Flight>> = flights.groupBy {
                        it.estimatedDateFrom to it.iatAirportTo
                    }.mapKeys { (_, flights) ->
                        flights.first()
                    }
                    updateState {
                        (it as FlightSearchState.SearchFlights).copy(
                            isLoading = false,
                            selectedFlights = groupedFlights
                        )
                    }
                }

                is Resource.Failure -> {
                    val error = response.error
                    // Failures replace the whole state; isSearchDestination tells the error screen
                    // which load failed.
                    emitState(
                        FlightSearchState.Error(
                            error = error,
                            isSearchDestination = false
                        )
                    )
                }
            }
        }
    }
}
