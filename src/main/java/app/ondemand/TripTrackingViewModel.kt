/*
 * Holds the tracking state for one reserved leg and starts following its trip status as soon as it
 * is built. The store's main state starts as loading. Each trip result goes through
 * ResourceUpdateHandler, which writes that state, calls loadRoute once while routePending is set,
 * and puts realtime vehicle locations into stateFlow. commands only carries the handler's delayed
 * failure signal.
 */
package app.ondemand

import app.settings.AppConfiguration
import app.location.permission.LocationPermissionState
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.itinerary.Itinerary
import app.meep.reserve2.LegStatusRepository
import app.auth.UserProfileStore as ZoneProvider
import app.meep.domain.models.reserve.CompanyZoneLegReserveToken as ReserveToken
import app.ondemand.TripCancelEffect as ActionState
import remote.api.BookingApi
import mapstore.BaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.meep.domain.common.state.Error
import app.meep.domain.common.state.Resource
import app.meep.domain.models.tripplan.TripStatus
import map.ItineraryService as RouteBuilder
import place.location.PlaceSourceWrapper
import userAccess.LocationRepository
import zone.AreaCoordinateResolver

/**
 * The map starts at the configured default coordinate with zoom 16, and isTripLoading stays true
 * until the first successful trip result.
 */
class TripTrackingViewModel(
    val companyZoneLegReserveToken: ReserveToken,
    appConfiguration: AppConfiguration,
    val locationPermissionState: LocationPermissionState,
    val routeBuilder: RouteBuilder,
    val zoneProvider: ZoneProvider,
    val areaResolver: AreaCoordinateResolver,
    val placeSourceWrapper: PlaceSourceWrapper,
    val vehicleService: LegStatusRepository,
    val locationSource: LocationRepository,
    val cancelTripUseCase: BookingApi,
) : BaseStore<OnDemandRealtimeState, ActionState>(
    defaultCenter = appConfiguration.getDefaultCoordinate(),
    defaultZoom = 16f,
    initialState = OnDemandRealtimeState(
        isTripLoading = true,
        isCancelLoading = false,
        tripStatus = null,
        refundableLimitDateTime = null
    ),
) {

    /**
     * With no replay or buffer, a signal emitted while nothing collects is dropped.
     */
    val commands = MutableSharedFlow<Unit>()

    /**
     * This stays null until the first realtime location arrives, and it is exposed read-only as
     * vehicleState.
     */
    val stateFlow = MutableStateFlow<OnDemandVehicleState?>(null)
    val vehicleState = stateFlow.asStateFlow()

    /**
     * This starts true, so the first trip result carrying a company zone and an itinerary triggers
     * loadRoute.
     */
    var routePending: Boolean = true

    init {
        // The initial state is already loading, so the refresh step is skipped here.
        loadTrip(false)
    }

    /**
     * Follows the leg's trip status (flowCollect); each result goes through ResourceUpdateHandler. With refresh the trip is
     * marked loading again first.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadTrip(refresh: Boolean) {
        if (refresh) updateState { it.copy(isTripLoading = true) }
        val handler = ResourceUpdateHandler(this)
        // Every call launches a new collection with a new handler, so that handler's realtime flag
        // starts false.
        flow<Any?> { flowCollect(this, Unit) }
            .onEach { handler(it as Resource<Error, TripStatus>) }
            .launchIn(ioCoroutineScope)
    }

    /**
     * The coordinates and overlays are built on the caller's dispatcher, which is ioCoroutineScope
     * when called from the handler. Only updateItinerary switches to Main.
     */
    suspend fun loadRoute(companyZone: CompanyZone, itinerary: Itinerary) {

        val operationAreas = companyZone.operationAreas

        val coordinates = areaResolver.resolveCoordinate(operationAreas)
        val (markers, routes) = routeBuilder.createItineraryOverlays(itinerary, emptyMap())

        val areasToRender = RouteBuilder.buildOperationAreaOverlays(operationAreas)

        withContext(Dispatchers.Main) {
            updateItinerary(coordinates, markers, routes, areasToRender)
        }

        // After a 400 ms pause, the map is centered on every coordinate of every leg of the
        // itinerary.
        delay(400)
        emitCommand(ActionState.CenterToCoordinates(itinerary.legs.flatMap { leg -> leg.allCoordinates }))
    }
}
