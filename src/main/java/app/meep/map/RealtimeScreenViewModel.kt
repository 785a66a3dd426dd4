/*
 * Holds the realtime trip screen for one reservation token and starts all its data streams as soon
 * as it is built. Realtime updates, the initial load and reservation observation run on the IO
 * scope. Changes to reserveFlow are handled on the view model scope. Each event is handed to a
 * small callable object that receives this view model and works through its public use cases,
 * repositories and flows. Leg sets fetched for an itinerary are always applied on the main
 * dispatcher.
 */
package app.meep.map

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveLegWithActions
import app.meep.domain.models.reserve.isCancelledByOperator
import viewmodel.BaseViewModel
import booking.BookingUseCase
import app.settings.AppConfiguration
import map.ItineraryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import openapp.OpenAppCommandProvider
import parking.ParkingUseCase
import app.meep.zonecard2.ZonePaymentMethodFinder
import realtime.RealtimeUpdatesUseCase
import app.meep.reserve2.LegStatusRepository
import reserves.ReserveLegRepository
import reserves.ReserveRepository
import usecases.ObserveReserveUseCase
import user.UserUseCase
import wallet.WalletUseCase
import zones.CompanyZoneActionsUseCase
import zones.CompanyZoneStatusUseCase
import zones.CompanyZoneUnlockUseCase

class RealtimeScreenViewModel(
    config: AppConfiguration,
    val reserveToken: String,
    val realtimeUseCase: ZonePaymentMethodFinder,
    val reserveService: ItineraryService,
    val companyZoneActionsUseCase: CompanyZoneActionsUseCase,
    val walletUseCase: WalletUseCase,
    val userUseCase: UserUseCase,
    observeReserveUseCase: ObserveReserveUseCase,
    realtimeUpdatesUseCase: RealtimeUpdatesUseCase,
    val companyZoneStatusUseCase: CompanyZoneStatusUseCase,
    val bookingUseCase: BookingUseCase,
    val parkingUseCase: ParkingUseCase,
    val reserveRepository: ReserveRepository,
    val companyZoneUnlockUseCase: CompanyZoneUnlockUseCase,
    val reserveLegRepository: ReserveLegRepository,
    val openAppCommandProvider: OpenAppCommandProvider,
    val legStatusRepository: LegStatusRepository
) : BaseViewModel<RealtimeState, MapEffect>(RealtimeState()) {
    var job: Job? = null
    
    val reserveFlow = MutableStateFlow<Reserve?>(null)
    
    /**
     * legsFlow is the writable list of legs with their actions, and legsStateFlow exposes the same
     * list read-only.
     */
    val legsFlow = MutableStateFlow<List<ReserveLegWithActions>>(emptyList())
    val legsStateFlow: StateFlow<List<ReserveLegWithActions>> = legsFlow.asStateFlow()
    
    /**
     * Collection starts during construction, so every dependency passed in must already be usable.
     */
    init {
        realtimeUpdatesUseCase.observe()
            .onEach { RealtimeUpdateLambda(this)(it) }
            .launchIn(ioCoroutineScope)
        ioCoroutineScope.launch { InitialLoadLambda(this@RealtimeScreenViewModel)(this) }
        reserveFlow
            .onEach { ReserveUpdateLambda(this)(it) }
            .launchIn(viewModelScope)
        observeReserveUseCase(reserveToken)
            .onEach { ReserveWithActionsLambda(this)(it) }
            .launchIn(ioCoroutineScope)
    }
    
    /**
     * Operator cancellation takes precedence: a cancelled reserve emits only CancelledEffect.
     * Otherwise, any state other than Scheduled or InProgress ends the trip, and those two states
     * emit nothing.
     */
    fun onReserveChanged(reserve: Reserve) {
        if (reserve.isCancelledByOperator()) {
            emitCommand(MapEffect.CancelledEffect)
        } else if (reserve.state !in listOf(Reserve.State.Scheduled, Reserve.State.InProgress)) {
            emitCommand(MapEffect.TripFinishedEffect)
        }
    }
    
    suspend fun fetchLegSets(
        itinerary: Itinerary,
        map: Map<*, *>
    ) {
        // The fetch result is split into two leg sets. LegSetsUpdateLambda then applies both on
        // Dispatchers.Main, whatever dispatcher called this method.
        val (first, second) = reserveService.fetch(itinerary, map)
        withContext(Dispatchers.Main) {
            LegSetsUpdateLambda(this@RealtimeScreenViewModel, first, second)(this)
        }
    }
}
