/*
 * View model store that holds a SearchRoute state and sends MapEvent commands. It starts from the
 * configured default coordinate. reserveOnDemand moves the SelectVehicle state into loading and
 * collects a reservation flow on the IO scope. Each result then becomes a mask prompt, a reserve
 * check or an error.
 */
package app.booking.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.reserve.Reserve
import app.meep.domain.models.reserve.ReserveType
import app.config.SessionInfo
import app.settings.AppConfiguration
import app.location.permission.LocationPermissionState
import app.reserve.tickets.TripPlanHolder
import app.reserve.tickets.CreateReserveUseCase
import app.reserve.tickets.LocalStoreHolder
import mapstore.BaseStore
import place.location.CurrentLocationPlaceFlow
import place.location.PlaceSourceWrapper
import place.location.ZoneCenterResolver
import place.location.ReadinessChecker
import zone.lookup.ZoneContainmentChecker
import map.ItineraryService
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The store begins in SearchRoute.Init with a default zoom of 10.
 */
class ReserveViewModel(
    config: AppConfiguration,
    val locationPermission: LocationPermissionState,
    internal val itineraryService: ItineraryService,
    private val tripPlanHolder: TripPlanHolder,
    private val zoneContainmentChecker: ZoneContainmentChecker,
    private val sessionInfo: SessionInfo,
    private val createReserveUseCase: CreateReserveUseCase,
    val currentLocationPlaceFlow: CurrentLocationPlaceFlow,
    val placeSourceWrapper: PlaceSourceWrapper,
    val zoneCenterResolver: ZoneCenterResolver,
    val localStoreHolder: LocalStoreHolder,
    private val readinessChecker: ReadinessChecker,
) : BaseStore<SearchRoute, MapEvent>(
    defaultCenter = config.getDefaultCoordinate(),
    defaultZoom = 10F,
    initialState = SearchRoute.Init()
)
{

    /**
     * Creates an on-demand reservation for [itinerary].
     */
    fun reserveOnDemand(itinerary: Itinerary) {
        // The unchecked cast means this must only be called while the state is SelectVehicle, or
        // it throws ClassCastException.
        updateState { state ->
            (state as SearchRoute.SelectVehicle).copy(isLoadingBooking = true)
        }
        // Requests an on-demand reserve and passes false as the third argument. The flow is
        // collected on ioCoroutineScope and is not returned to the caller.
        createReserveUseCase.createReserveFlow(
            itinerary, ReserveType.OnDemand, false,
        ).onEach { resource ->
            when (resource) {
                is Resource.Success<Reserve> -> {
                    val data = resource.data
                    // When a mask is needed, only ShowMaskInfo is sent and checkReserve is not
                    // run.
                    if (data.needsMaskInVtc()) {
                        emitCommand(MapEvent.ShowMaskInfo(data))
                    } else {
                        // checkReserve runs in a separate coroutine, so collection of the flow
                        // goes on without waiting for it.
                        ioCoroutineScope.launch {
                            checkReserve(data)
                        }
                    }
                }
                is Resource.Failure -> {
                    // Failure clears the booking loading flag and emits an error.
                    updateState { state ->
                        (state as? SearchRoute.SelectVehicle)?.copy(isLoadingBooking = false) ?: state
                    }
                    // The safe cast leaves any state other than SelectVehicle unchanged. Resource
                    // kinds other than Success and Failure are ignored.
                    emitCommand(MapEvent.ErrorBooking(resource.error))
                }
                else -> {}
            }
        }.launchIn(ioCoroutineScope)
    }

}
