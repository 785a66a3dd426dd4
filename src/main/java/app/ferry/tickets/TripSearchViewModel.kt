/*
 * Backs the ferry trip-search screen. On creation it starts three concurrent loads on the IO
 * scope: passengers, passenger options and a check for existing tickets; searchTrips runs a trip
 * plan on demand. Each result lands in a private MutableStateFlow exposed read-only. Progress is
 * reported through the shared Loading/Idle state, while failures, empty searches and found tickets
 * are emitted as Command values.
 */
package app.ferry.tickets

import app.ferry.tickets.PassengerLoadState.Idle
import app.ferry.tickets.PassengerLoadState.Loading
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Resource.Failure
import app.meep.domain.common.state.Resource.Success
import app.meep.domain.models.Passenger
import app.meep.domain.models.Place
import app.meep.domain.models.coordinate.Coordinate
import app.reserve.tickets.ZoneResolver
import app.ui.bookinfo.BookInfoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import valrelor.TripPlanner
import ferry.CreateFerryReserveUseCase
import ferry.LoadFerryTicketsUseCase
import ferry.ReserveFerryUseCase
import viewmodel.BaseViewModel

class TripSearchViewModel(
    private val tripsRepository: ZoneResolver,
    private val passengerOptionsRepository: ReserveFerryUseCase,
    private val searchRepository: TripPlanner,
    val availabilityRepository: CreateFerryReserveUseCase,
    private val ticketsUseCase: LoadFerryTicketsUseCase
) : BaseViewModel<PassengerLoadState, TripSearchViewModel.Command>(Idle) {

    /**
     * Filled by the zone lookup in init and reset to empty if that lookup fails.
     */
    private val passengers = MutableStateFlow<List<Passenger>>(emptyList())
    val passengersFlow = passengers.asStateFlow()

    /**
     * Filled only by the reserveFerry load in init.
     */
    private val passengerOptions = MutableStateFlow<List<app.meep.domain.models.resource.StopResource>>(emptyList())
    val passengerOptionsFlow = passengerOptions.asStateFlow()

    /**
     * Written only by searchTrips; it is cleared when a search fails.
     */
    private val searchResults = MutableStateFlow<List<valrelor.Option>>(emptyList())
    val searchResultsFlow = searchResults.asStateFlow()

    /**
     * The three launches have no ordering between them, and each writes only its own flow.
     */
    init {
        ioCoroutineScope.launch {
            updateState { Loading }
            // A Loading result changes nothing, so the state set just above stays Loading.
            when (val result = tripsRepository.resolveZone(app.meep.domain.models.companyZone.TransportType.Ferry)) {
                is Success -> {
                    updateState { Idle }
                    passengers.value = result.data
                }
                is Failure -> {
                    updateState { Idle }
                    passengers.value = emptyList()
                    // The list is cleared before the error command is emitted.
                    emitCommand(Command.ErrorCommand(result.error))
                }
                is Resource.Loading -> Unit
            }
        }

        ioCoroutineScope.launch {
            updateState { Loading }
            when (val result = passengerOptionsRepository.reserveFerry()) {
                is Success -> {
                    updateState { Idle }
                    // A null payload on success is treated like an empty list.
                    passengerOptions.value = result.data ?: emptyList()
                }
                is Failure -> {
                    updateState { Idle }
                    passengerOptions.value = emptyList()
                    emitCommand(Command.ErrorCommand(result.error))
                }
                is Resource.Loading -> Unit
            }
        }

        // Background check: no Loading state is set and failures are dropped, so only a non-empty
        // ticket list has a visible effect, through HasTickets.
        ioCoroutineScope.launch {
            when (val result = ticketsUseCase.loadFerryTickets()) {
                is Success -> {
                    if (result.data.isNotEmpty()) {
                        emitCommand(Command.HasTickets)
                    }
                }
                is Failure -> {
                    // Ignore errors on background check
                }
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * Returns at once. If the origin stop, destination stop, date or passengers is null, the
     * coroutine exits before Loading is set and nothing is emitted.
     */
    fun searchTrips(tripConfig: BookInfoState) {
        ioCoroutineScope.launch {
            val stopFrom = tripConfig.selectedStopFrom ?: return@launch
            val stopTo = tripConfig.selectedStopTo ?: return@launch
            val date = tripConfig.date ?: return@launch
            val passengers = tripConfig.passengers ?: return@launch

            updateState { Loading }

            // Departure is local midnight of the chosen date in the device's default zone; at
            // UTC+2 it becomes that day at 00:00+02:00. A stop without a name gets an empty
            // address.
            when (val response = searchRepository.planTrips(
                transportType = app.meep.domain.models.companyZone.TransportType.Ferry,
                departureTimeIsoString = date.atStartOfDay(java.time.ZoneId.systemDefault()).toOffsetDateTime(),
                fromPlace = Place(
                    primaryAddress = stopFrom.name ?: "",
                    coordinate = Coordinate(
                        lat = stopFrom.lat, lon = stopFrom.lon
                    )
                ),
                toPlace = Place(
                    primaryAddress = stopTo.name ?: "",
                    coordinate = Coordinate(
                        lat = stopTo.lat, lon = stopTo.lon
                    )
                ),
                passengers = passengers
            )) {
                is Success -> {
                    updateState { Idle }
                    searchResults.value = response.data
                    // Results are stored before EmptyTrips is emitted, so observers see the empty
                    // list along with the signal.
                    if (response.data.isEmpty()) emitCommand(Command.EmptyTrips)
                }
                is Failure -> {
                    updateState { Idle }
                    searchResults.value = emptyList()
                    emitCommand(Command.ErrorCommand(response.error))
                }
                is Resource.Loading -> Unit
            }
        }
    }

    /**
     * One-off events for the screen, sent through emitCommand next to state changes.
     */
    sealed class Command {
        data object SuccessPurchase : Command()
        data class ErrorCommand(val error: Error) : Command() {
            /**
             * Prints "Error(error=...)" in place of the data-class default
             * "ErrorCommand(error=...)".
             */
            override fun toString(): String = "Error(error=$error)"
        }
        data object EmptyTrips : Command()
        data object HasTickets : Command()
    }
}
