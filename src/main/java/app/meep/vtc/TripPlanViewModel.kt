/*
 * The store behind the realtime ride screen. It keeps VtcRealtimeState through BaseStore, along
 * with a nullable vehicle state exposed read-only and the last map command sent. A trip status
 * update goes through resolveTripPlaces to build the full marker set for the map. sendRouteCommand
 * both records and emits a camera command. Each lifecycle and action entry point builds a new
 * helper object around this view model and runs it at once, and those helpers read and write the
 * fields here.
 */
package app.meep.vtc

import app.meep.domain.models.PlaceType
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.coordinate.Coordinate
import app.meep.reserve2.LegStatusRepository
import app.meep.reserve2.ReserveLegUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import map.ItineraryService
import map.MapMarker
import map.MapState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import map.findByTag
import place.location.PlaceSourceWrapper
import mapstore.BaseStore
import userAccess.LocationRepository
import app.location.permission.LocationPermissionState
import app.settings.AppConfiguration

/**
 * appConfiguration is not kept as a property; it only supplies the starting coordinate that
 * BaseStore receives together with 16f.
 */
class TripPlanViewModel(
    appConfiguration: AppConfiguration,
    val placeRepository: ItineraryService,
    internal val zoneRepository: ReserveLegUseCase,
    internal val companyZoneLegReserveToken: String,
    internal val pricingRepository: LegStatusRepository,
    internal val tripRepository: LocationRepository,
    internal val apiClient: LocationPermissionState,
    internal val featureFlags: PlaceSourceWrapper,
) : BaseStore<VtcRealtimeState, VtcCommand>(
    appConfiguration.getDefaultCoordinate(),
    16f,
    VtcRealtimeState()
) {
    /**
     * The last command built by sendRouteCommand. It is null until the first call and is kept
     * after being emitted.
     */
    internal var pendingCommand: VtcCommand? = null
    /**
     * A MutableSharedFlow() with no replay or buffer makes emit suspend until every current
     * subscriber has received the value, and a value sent while there is no subscriber is lost.
     */
    internal val commandChannel: MutableSharedFlow<Unit> = MutableSharedFlow()
    /**
     * Null means no vehicle state is known. TripStatusUpdateJob reads its coordinate to place the
     * zone marker and draws the planned line only while this is null.
     */
    internal val commandFlow: MutableStateFlow<VtcRealtimeVehicleState?> = MutableStateFlow(null)
    /**
     * A read-only view of commandFlow, so only this package's code can set the vehicle state.
     */
    val stateFlow: StateFlow<VtcRealtimeVehicleState?> =
        commandFlow.asStateFlow()

    // Markers already on the map are reused, missing ones are created
    suspend fun resolveTripPlaces(
        assignedZone: CompanyZone?,
        pickup: Coordinate,
        destination: Coordinate,
        currentLocation: Coordinate?,
    ): Set<MapMarker> {
        // Pickup
        val pickupMarker = mapState.markers.findByTag(pickup.toString())
            ?: placeRepository.createCoordinateMarker(pickup, PlaceType.Origin)

        // Destination
        val destMarker = mapState.markers.findByTag(destination.toString())
            ?: placeRepository.createCoordinateMarker(destination, PlaceType.Destination)

        // The zone marker is placed at the current location
        val zoneMarker: MapMarker? = if (assignedZone != null && currentLocation != null) {
            // The zone marker is looked up by the zone id, whereas pickup and destination markers
            // are looked up by their coordinate's toString().
            val existingZoneMarker = mapState.markers.findByTag(assignedZone.id.value)
            if (existingZoneMarker == null) {
                placeRepository.createCompanyZoneMarker(currentLocation, assignedZone)
            } else {
                // An existing zone marker is copied with the new position, so it follows the
                // current location instead of staying where it was first created.
                existingZoneMarker.copy(position = currentLocation)
            }
        } else null

        // setOfNotNull drops the zone marker when the zone or the location is missing. The result
        // replaces every marker on the map in TripStatusUpdateJob, so any marker not returned here
        // disappears.
        return setOfNotNull(pickupMarker, destMarker, zoneMarker)
    }

    /**
     * For example, sendRouteCommand(pickup, dropoff) emits CenterIntoBounds([pickup, dropoff]);
     * with no arguments, the list is empty.
     */
    fun sendRouteCommand(vararg locations: Coordinate) {
        val command = VtcCommand.CenterIntoBounds(locations.toList())
        // Each call overwrites the previous pending command, so only the latest one is kept.
        pendingCommand = command
        emitCommand(command)
    }

    /** The map as the store keeps it now (its markers are reused by [resolveTripPlaces]). */
    val mapState: MapState get() = currentState()
    /**
     * The same StateFlow as stateFlow, exposed under a second name.
     */
    val vehicleState: StateFlow<VtcRealtimeVehicleState?> get() = stateFlow

    /** Follows the leg's trip status: a first refresh, then one every 15 s (CollectStateFunction). */
    fun init() = CollectStateFunction(this)()
    /** Back in front: the route is drawn again from the vehicle's position. */
    fun onResume() = LaunchInScopeLambda(this)()
    /**
     * Each of these entry points creates a new helper around this view model and invokes it
     * immediately; nothing is cached between calls.
     */
    fun centerIntoUserLocation() = LaunchLoadFunction(this)()
    fun checkCurrentPosition() = StartOnceFunction(this)()
    fun repeatLastCommand() = EmitPendingCommandFunction(this)()
    /**
     * Launches the same ResourceUpdateCoroutine that ReserveTripAction uses, but sends no tracking
     * event.
     */
    fun cancelTrip() {
        viewModelScope.launch { ResourceUpdateCoroutine(this@TripPlanViewModel).execute() }
    }
}
