/*
 * Drives a trip reservation screen: it holds the realtime trip and map state, reacts to each new
 * trip status and sends one-off commands to the view. Two init blocks start the pipelines. The
 * first mirrors the state's vehicle id and actions into resourceRequest. The second runs a trip
 * load when commandFlow's collection starts, restarts ReserveTokenCollector for each command
 * through transformLatest, and hands what it emits to ResourceStateHandler on the IO scope.
 * handleTripStatus stores a status, routes to the vehicle, draws zone polygons and picks a view
 * command by status.
 */
package app.meep.tripcontrol

import app.meep.tripcontrol.ActionState as ViewCommand
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.onStart
import androidx.lifecycle.viewModelScope
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.companyZone.OperationArea
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.reserve.CompanyZoneLegReserveAction
import app.meep.domain.models.tripplan.Status
import app.meep.domain.models.tripplan.TripStatusWithActions
import app.meep.domain.models.tripplan.sharingLockCode
import app.settings.AppConfiguration
import app.meep.itinerary.FirstItineraryLoader
import app.meep.reserve2.LegReserveReleaser
import valrelor.ReserveTicketApiHolder
import valrelor.TripTicketContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.meep.reserve2.LegReserveContext
import place.location.ZoneCenterResolver
import org.koin.core.component.inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import geo.LocationClient
import resource.ResourceRequest
import place.location.PlaceSourceWrapper
import place.location.PlaceSourceWrapperC
import app.meep.itinerary.TripSearchService
import map.ItineraryService
import app.location.permission.LocationPermissionState
import place.location.ReadinessChecker
import app.meep.reserve2.ReserveLegUseCase
import app.meep.itinerary.TripPlanService
import valrelor.ParkingPhotoSubmitter
import valrelor.ValreLorService
import valrelor.TicketApiHolder
import app.meep.itinerary.TripPlanTracker
import mapstore.BaseStore
import transit.filter.CompanyZoneFetcher
import userAccess.ApiKeyProvider

class TripReservationViewModel(
    configuration: AppConfiguration,
    internal val companyZoneLegReserveToken: String,
    private val sharingEnabled: Boolean,
    private val launchOnce: LocationPermissionState,
    internal val operationAreaMapper: ItineraryService,
    private val operationAreaInteractor: ApiKeyProvider,
    internal val companyZoneRepository: ReserveLegUseCase,
    private val tripRepository: ParkingPhotoSubmitter,
    internal val tripStatusRepository: FirstItineraryLoader,
    internal val reserveRepository: CompanyZoneFetcher,
    internal val coordinateProvider: PlaceSourceWrapper,
    reserveContext: ZoneCenterResolver,
    private val tripPlanService: TripPlanService,
    private val legReserveReleaser: LegReserveReleaser,
    private val readinessChecker: ReadinessChecker,
    private val placeSourceWrapper: PlaceSourceWrapperC,
    private val tripSearchService: TripSearchService,
    private val reserveTicketApiHolder: ReserveTicketApiHolder,
    internal val ticketApiHolder: TicketApiHolder,
    private val tripPlanTracker: TripPlanTracker,
    private val tripTicketContext: TripTicketContext,
    private val valreLorService: ValreLorService,
) : BaseStore<ScooterRealtimeState, ViewCommand>(
    configuration.getDefaultCoordinate(),
    16.0f,
    ScooterRealtimeState(true, false, null, null, null),
) {

    /**
     * Holds the current special-zone subscription, so updateOperationAreas can cancel it before
     * starting the next; it is null until the first call.
     */
    private var operationAreasJob: Job? = null
    // Keeps the last load request, so the first one, sent as the collector starts, waits for it.
    internal val commandFlow = MutableSharedFlow<Unit>(replay = 1)
    /**
     * Holds the last zone's operation areas and is replaced whenever a status carries a company
     * zone, so an active status without a zone reuses the previous areas.
     */
    private var operationAreas = listOf<OperationArea>()

    /** The leg's status with its actions ([ReserveTokenCollector] follows it); declared before init, which starts it. */
    internal val legReserveContext: LegReserveContext by inject()

    // Java getter names of BaseViewModel's ioCoroutineScope and currentState, as this class calls them.
    internal fun getIoCoroutineScope(): CoroutineScope = ioCoroutineScope
    internal fun getCurrentState(): ScooterRealtimeState = currentState

    /**
     * Starts with no resource id and no actions until the mirror in init runs.
     */
    private val _resourceRequest = MutableStateFlow(ResourceRequest(null, emptyList()))

    /** The ride's vehicle for the screen: its id and the actions the trip offers now. */
    val resourceRequest: StateFlow<ResourceRequest> = _resourceRequest.asStateFlow()

    private var locationJob: Job? = null

    /** With the location permission granted, the map's center follows the user's coordinate. */
    fun startLocationUpdates(locationClient: LocationClient) {
        // Cancelling the previous collection keeps only one location stream alive when this is
        // called more than once.
        locationJob?.cancel()
        // Null coordinates are dropped, so the center keeps its last value instead of being
        // cleared.
        locationJob = locationClient.locationUpdates()
            .onEach { coordinate -> if (coordinate != null) updateMapState { it.copy(defaultCenter = coordinate) } }
            .launchIn(viewModelScope)
    }

    /** An action of the sheet (pause, resume, end, helmet, ...): sent to the trip manager. */
    fun onAction(action: CompanyZoneLegReserveAction) {
        // This takes the same path as onReserveAction: the action runs in its own coroutine on the
        // IO scope, so this returns at once.
        onReserveAction(action)
    }

    init {
        // The mirror lives as long as viewModelScope; with no trip status, the id is null and the
        // action list is empty.
        state.onEach { viewState ->
            val status = viewState.tripStatusWithActions
            _resourceRequest.update {
                ResourceRequest(status?.tripStatus?.resource?.id, status?.actions.orEmpty())
            }
        }.launchIn(viewModelScope)
    }

    init {
        val tripLoadLauncher = TripLoadLauncher(this)
        val reserveTokenCollector = ReserveTokenCollector(this)
        // onStart runs the trip load once collection begins and before any command is taken, and
        // replay = 1 still delivers a command sent earlier. transformLatest cancels a collector
        // still running for an older command, so only the newest command's statuses go on.
        val tripStatuses = commandFlow.onStart { tripLoadLauncher(this) }.transformLatest { reserveTokenCollector(this) }
        tripStatuses.onEach(ResourceStateHandler(this)).launchIn(getIoCoroutineScope())

        // Each center value from the resolver goes to UpdateCenterCoordinateCoroutine, also on the
        // IO scope.
        val centerStates = reserveContext.observeCenter()
        centerStates.onEach(UpdateCenterCoordinateCoroutine(this)).launchIn(getIoCoroutineScope())
    }

    suspend fun handleTripStatus(action: TripStatusWithActions) {
        // The previous status is read before the update, so a null value marks the first status
        // this screen sees.
        val previousStatus = getCurrentState().tripStatusWithActions?.tripStatus
        // Storing the status also clears the trip-status loading flag.
        updateState { state -> state.copy(tripStatusWithActions = action, isLoadingTripStatus = false) }
        val (tripStatus) = action
        // Only accepted or paused trips with a known vehicle trigger a route to its position; an
        // in-progress trip does not.
        if (listOf(Status.Accepted, Status.Pause).contains(tripStatus.status)) {
            val resource = tripStatus.resource
            if (resource != null) {
                handleCoordinate(resource.position)
            }
        }
        // Polygons are set on the main dispatcher because this handler is fed from the IO scope;
        // the areas are also kept for updateOperationAreas below.
        tripStatus.companyZone?.let { zone ->
            operationAreas = zone.operationAreas
            val mapped = operationAreaMapper.toPolygons(zone.operationAreas)
            withContext(Dispatchers.Main) {
                updateMapState {
                    it.copy(
                        polygons = mapped
                    )
                }
            }
        }
        // Active statuses refresh zone data; cancelled, finish-requested and completed statuses
        // each map to one view command, and any other status leaves the view as it is.
        when (tripStatus.status) {
            Status.Accepted, Status.Pause, Status.InProgress -> {
                // Bicycle stations load on the first status, or while none are loaded yet, and
                // only for zones that need a location or station id to end a trip.
                if (previousStatus == null || getCurrentState().bicycleStations == null) {
                    tripStatus.companyZone?.let {
                        if (it.hasFeature(CzFeature.MANDATORY_LOCATION_OR_STATION_ID_FOR_ENDING_TRIPS)) {
                            getIoCoroutineScope().launch(block = LoadBicyclesCoroutine(this, it))
                        }
                    }
                }
                // Restarts the special-zone watch on every active status, using the latest known
                // areas.
                updateOperationAreas(operationAreas)
                // The last argument tells the loader whether this is the first status.
                tripStatus.companyZone?.let { zone ->
                    viewModelScope.launch(block = LoadOperationAreasCoroutine(zone, this, sharingEnabled, previousStatus == null))
                }
                val deviceId = tripStatus.sharingLockCode
                // Without sharing, the lock code is shown only on the first status and only when
                // the trip has one: with sharing off, no previous status and code "X",
                // ShowManualCodeScreen("X") is emitted.
                if (sharingEnabled.not() && previousStatus == null)
                    deviceId?.let { ViewCommand.ShowManualCodeScreen(code = it) }?.let { emitCommand(it) }
            }
            Status.Cancelled -> emitCommand(ViewCommand.TripCancel)
            Status.FinishRequested -> emitCommand(ViewCommand.ShowProcessingScreen(false))
            Status.Completed -> emitCommand(ViewCommand.TripFinished(tripStatus))
            else -> {}
        }
    }

    fun onReserveAction(action: CompanyZoneLegReserveAction) {
        // Each action gets a fresh coroutine on the IO scope, with null passed as the third
        // argument.
        getIoCoroutineScope().launch(block = ReserveActionCoroutine(this, action, null))
    }

    // Runs the coordinate fetch only the first time it is requested.
    fun startOnce() {
        // launchOnce.visible is the guard: the first call sets it to true, and while it is already
        // true, the fetch is skipped.
        if (launchOnce.visible.not()) {
            launchOnce.visible = true
            getIoCoroutineScope().launch(block = CoordinateFetchLambda(this))
        }
    }

    fun launchZoneSync() {
        // Unlike startOnce, this has no guard, so each call starts another fetch.
        getIoCoroutineScope().launch(block = CoordinateFetchLambda(this))
    }

    suspend fun handleCoordinate(coordinate: Coordinate) {
        // The current coordinate is fetched first, suspending the caller. Both coordinates then go
        // to FetchRouteSuspend in a separate coroutine, so handleTripStatus does not wait for the
        // route.
        val currentCoordinate = coordinateProvider.placeSource.fetchCoordinate()
        viewModelScope.launch(block = FetchRouteSuspend(currentCoordinate, this, coordinate))
    }

    fun updateOperationAreas(coordinates: List<OperationArea>) {
        // Cancelling first means only the latest list of areas is watched; each value the provider
        // emits becomes a special-zone message command.
        operationAreasJob?.cancel()
        operationAreasJob = operationAreaInteractor.observeSpecialZones(coordinates)
            .onEach {
                val firstPolygonInPolygon = it
                emitCommand(ViewCommand.ShowSpecialZoneMessage(firstPolygonInPolygon))
            }
            .launchIn(viewModelScope)
    }
}
