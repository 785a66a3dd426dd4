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
import map.findByTag
import place.location.PlaceSourceWrapper
import mapstore.BaseStore
import userAccess.LocationRepository
import app.location.permission.LocationPermissionState
import app.settings.AppConfiguration

class TripPlanViewModel(
    appConfiguration: AppConfiguration,
    val placeRepository: ItineraryService,
    private val zoneRepository: ReserveLegUseCase,
    private val companyZoneLegReserveToken: String,
    private val pricingRepository: LegStatusRepository,
    private val tripRepository: LocationRepository,
    private val apiClient: LocationPermissionState,
    private val featureFlags: PlaceSourceWrapper,
) : BaseStore<VtcRealtimeState, VtcCommand>(
    appConfiguration.coroutineDispatcher(),
    appConfiguration.errorHandler(),
    VtcRealtimeState()
) {
    private var pendingCommand: VtcCommand? = null
    private val commandChannel: MutableSharedFlow<VtcCommand> = MutableSharedFlow()
    private val commandFlow: MutableStateFlow<VtcRealtimeVehicleState?> = MutableStateFlow(null)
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
        val pickupMarker = findByTag(pickup.toString(), mapState.markers)
            ?: placeRepository.createMarker(pickup, PlaceType.Origin)

        // Destination
        val destMarker = findByTag(destination.toString(), mapState.markers)
            ?: placeRepository.createMarker(destination, PlaceType.Destination)

        // The zone marker is placed at the current location
        val zoneMarker: MapMarker? = if (assignedZone != null && currentLocation != null) {
            // Zone markers are looked up by zone id, while pickup and destination markers use
            // their coordinate string as the tag.
            val existingZoneMarker = findByTag(assignedZone.id.value, mapState.markers)
            if (existingZoneMarker == null) {
                placeRepository.createZoneMarker(currentLocation, assignedZone)
            } else {
                // Reusing the found marker keeps its other fields and only moves it to the current
                // location.
                existingZoneMarker.copy(position = currentLocation)
            }
        } else null

        // A null zone marker is dropped, so the set may hold two markers.
        return setOfNotNull(pickupMarker, destMarker, zoneMarker)
    }

    /**
     * Called with no locations, this still sends a CenterIntoBounds command with an empty list.
     */
    fun sendRouteCommand(vararg locations: Coordinate) {
        val command = VtcCommand.CenterIntoBounds(locations.toList())
        // Stores the latest command before emitting it, overwriting any earlier one.
        pendingCommand = command
        emitCommand(command)
    }
}
