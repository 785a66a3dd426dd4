package app.ondemand

import app.settings.AppConfiguration
import app.location.permission.LocationPermissionState
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.itinerary.Itinerary
import app.meep.reserve2.LegStatusRepository
import app.meep.reserve2.ZoneProvider
import mapstore.BaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import map.RouteBuilder
import place.location.PlaceSourceWrapper
import userAccess.LocationRepository
import zone.AreaCoordinateResolver

/**
 * Holds the on-demand trip screen state; the map starts at zoom 16 and the trip is marked loading
 * until the first status arrives.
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
) : BaseStore<OnDemandRealtimeState, ActionState>(
    geoHelper = appConfiguration.geoHelper,
    defaultZoom = 16f,
    initialState = OnDemandRealtimeState(
        isTripLoading = true,
        isCancelLoading = false,
        tripStatus = null,
        refundableLimitDateTime = null
    ),
) {

    val commands = MutableSharedFlow<Unit>()

    /**
     * Null until the first realtime vehicle location is received.
     */
    val stateFlow = MutableStateFlow<OnDemandVehicleState?>(null)
    val state = stateFlow.asStateFlow()

    /**
     * Starts true so the first result carrying a zone and itinerary draws the route.
     */
    var routePending: Boolean = true

    /**
     * Expected to run off the main thread; only the map update itself switches to Main.
     */
    suspend fun loadRoute(companyZone: CompanyZone, itinerary: Itinerary) {

        val operationAreas = companyZone.operationAreas

        val coordinates = areaResolver.resolveCoordinate(operationAreas)
        val (markers, routes) = routeBuilder.buildRoute(itinerary, emptyMap())

        val areasToRender = routeBuilder.operationAreaSet(operationAreas)

        withContext(Dispatchers.Main) {
            updateItinerary(coordinates, markers, routes, areasToRender)
        }

        // Gives the map time to render the new itinerary before the camera is fitted to it.
        delay(400)
        // Frames every coordinate of every leg of the itinerary.
        emitCommand(ActionState.CenterToCoordinates(itinerary.legs.flatMap { leg -> leg.allCoordinates }))
    }
}
