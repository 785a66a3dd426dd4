/*
 * Drives a two-step flight search for one airport zone. The zone's airports load as destinations,
 * then, once one is picked, the flights to it load for selection and confirmation. State moves
 * from SearchDestination to SearchFlights, and Error replaces either step when a request fails.
 * The flights step is stacked so popState can lead back to the destination step. Requests run on
 * ioCoroutineScope and write results back through updateState, while one-off events go out through
 * emitCommand. FetchFlightAction also reads the zone id, the destination coordinate and
 * detailRepository.
 */
package app.airport.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.airport.Airport
import app.meep.domain.models.airport.Flight
import java.time.OffsetDateTime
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

    init {
        // The airports start loading as soon as the view model is created, with no call needed
        // from the screen.
        loadAirports()
    }

    fun loadAirports() {
        // The request starts from a new default SearchDestination, which is also what retry falls
        // back to.
        emitState(FlightSearchState.SearchDestination())
        ioCoroutineScope.launch {
            val response = airportRepository.api.searchPlaces(airportCompanyZoneId)
            when (response) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    val airports = response.data
                    // This assumes the state is still SearchDestination when the airports arrive,
                    // because any other state makes the cast throw.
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
        // On refresh the airport comes from the current flights step. Otherwise it is the picked
        // destination, and the destination step is stacked first. Either way it may be null.
        val destinationAirportId = if (refresh) {
            (currentState as? FlightSearchState.SearchFlights)?.destinationAirportId
        } else {
            stackState()
            (currentState as? FlightSearchState.SearchDestination)?.selectedDestination?.airportId
        }

        emitState(
            FlightSearchState.SearchFlights(
                destinationAirportId = destinationAirportId,
                isLoading = true,
                confirmLoading = false,
                flights = emptyMap(),
                selectedFlights = emptyList(),
            )
        )
        ioCoroutineScope.launch {
            // The day's flights from the airport to the destination, from now on.
            val now = OffsetDateTime.now()
            // The window runs from now to 24 hours later, so at 18:00 it ends at 18:00 the next
            // day. A null airport id is sent as an empty id.
            val response = flightRepository.store.fetchTimetableRange(
                airportCompanyZoneId,
                destinationAirportId?.id.orEmpty(),
                now,
                now.plusDays(1)
            )
            when (response) {
                is Resource.Loading -> {}

                is Resource.Success -> {
                    val flights = response.data
                    // Flights sharing departure time and arrival airport form one group, keyed by its first flight
                    val groupedFlights: Map<Flight, List<Flight>> = flights.groupBy {
                        // Example: flights A and B at the same estimatedDateFrom and iatAirportTo
                        // give the entry A → [A, B], and a lone flight C gives C → [C].
                        it.estimatedDateFrom to it.iatAirportTo
                    }.mapKeys { (_, flights) ->
                        flights.first()
                    }
                    // The safe cast drops the result and leaves the state unchanged if the flights
                    // step was left before the reply arrived.
                    updateState {
                        (it as? FlightSearchState.SearchFlights)?.copy(
                            isLoading = false,
                            flights = groupedFlights
                        ) ?: it
                    }
                }

                is Resource.Failure -> {
                    val error = response.error
                    // isSearchDestination = false marks the failure as coming from the flights
                    // step, unlike the airports failure above.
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

    /** Back goes to the step before (the destination after the flights), or leaves through [onBack] from the first. */
    fun onBackPressed(onBack: () -> Unit) = popState(onBack)

    /**
     * Hard cast: this is valid only on the destination step.
     */
    fun selectDestination(airport: Airport?) =
        updateState { (it as FlightSearchState.SearchDestination).copy(selectedDestination = airport) }

    fun searchFlights() = loadFlights(false)

    /** One flight is confirmed, so a tap selects it alone (a second tap clears it); a flight that others share shows them. */
    fun toggleFlight(flight: Flight) {
        // Hard cast: this runs only on the flights step, and the update copies this snapshot
        // rather than the state passed in.
        val state = currentState as FlightSearchState.SearchFlights
        // Example: with [A] selected, tapping A gives [] and tapping B gives [B].
        val selected = if (flight in state.selectedFlights) emptyList() else listOf(flight)
        updateState { state.copy(selectedFlights = selected) }
        // Shared flights show only when the tap selects and the group has more than one flight. A
        // flight that is not a group key finds nothing, so no command is sent.
        state.flights[flight]?.takeIf { selected.isNotEmpty() && it.size > 1 }?.let { emitCommand(SearchEffect.ShowSharedFlights(it)) }
    }

    /**
     * A new FlightSelectedReference is built around this view model on each call.
     */
    fun confirmFlight(flight: Flight) = FlightSelectedReference(this).invoke(flight)

    /** After an error: back to the step that failed (the destination picked stays), or the airports loaded again. */
    fun retry() = popState(::loadAirports)
}
