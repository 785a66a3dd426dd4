/*
 * Drives the itinerary search map: it holds search states, map markers and polylines, and sends
 * one-off commands such as centering or a reserve deadline. On creation it starts background
 * coroutines on the I/O scope, chains bounds changes through a latest-only mapping into a result
 * handler and, when search information is given, builds a loaded search state from its origin and
 * departure. showItinerary draws a chosen itinerary, moves to the selected state and may announce
 * a reserve deadline.
 */
package app.booking.ui

import app.settings.AppConfiguration
import zones2.ZoneResolver
import app.datetimepicker2.TimeRangeGenerator
import app.datetimepicker2.filterTimeRanges
import app.location.permission.LocationPermissionState
import app.meep.domain.models.Place
import app.meep.domain.models.PlaceType
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.CompanyZone
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.search.SearchInformation
import app.config.SessionInfo
import app.navigation.NavigationTarget
import app.reserve.tickets.CreateReserveUseCase
import app.reserve.tickets.TripPlanner
import mapstore.BaseStore
import app.util.CollectionUtils2
import app.util.EmptyNavMap
import app.zone.sync.CompanyZoneFilter
import app.zone.sync.TripSyncHolder
import map.ItineraryService
import place.location.PlaceSearchHelper
import place.location.PlaceSourceWrapper
import transit.filter.TransitResourceLoader
import zone.AreaCoordinateResolver
import zone.ServiceabilityChecker
import java.time.OffsetDateTime
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Starts at zoom 16 in the pick-origin state with no place, using the map state the configuration
 * supplies.
 */
public class ItineraryViewModel(
    searchInformation: SearchInformation?,
    internal val navigator: AppConfiguration,
    internal val locationProvider: LocationPermissionState,
    internal val itineraryService: ItineraryService,
    internal val fareService: SessionInfo,
    internal val placeSearch: ServiceabilityChecker,
    internal val timeRangeProvider: CreateReserveUseCase,
    internal val favoritesRepository: AreaCoordinateResolver,
    internal val placeRepository: ZoneResolver,
    internal val locationRepository: PlaceSourceWrapper,
    internal val preferences: TripPlanner,
    internal val analytics: PlaceSearchHelper,
    internal val ticketRepository: TransitResourceLoader,
    internal val companyZoneRepository: TripSyncHolder,
    internal val fareCalculator: CompanyZoneFilter,
) : BaseStore<ItinerarySearchState, BookingEffect>(
    initialMapState = navigator.initialMapState(),
    initialZoom = 16f,
    initialState = ItinerarySearchState.PickOrigin(null)
) {
    /**
     * Writes go through this private mutable flow, which starts at PlaceSelectorState(0); other
     * code only sees the read-only searchState view.
     */
    private val searchStateFlow: MutableStateFlow<PlaceSelectorState> = MutableStateFlow(PlaceSelectorState(0))
    internal val searchState: StateFlow<PlaceSelectorState> = searchStateFlow.asStateFlow()

    internal var companyZone: CompanyZone? = null
    internal var timestamp: Long = 0

    init {
        ioCoroutineScope.launch { ItineraryCheckCoroutine(this@ItineraryViewModel) }
        ioCoroutineScope.launch { CompanyZoneLoader(this@ItineraryViewModel, searchInformation) }

        // mapLatest cancels an unfinished bounds transform when newer bounds arrive, so the
        // handler only gets results for bounds whose work completed.
        val boundsFlow = CoordinateBoundsFlow(boundsStateFlow, this@ItineraryViewModel).mapLatest(ObserveBoundsCoroutine(this@ItineraryViewModel))
        val handler = ResourceSuccessHandler(this@ItineraryViewModel)
        boundsFlow.onEach(handler).launchIn(ioCoroutineScope)

        // The loaded state is built in its own coroutine on the view model scope, so construction
        // does not wait for marker creation.
        if (searchInformation != null) viewModelScope.launch {
            val originMarkers = itineraryService.createPlaceMarkers(searchInformation.origin, PlaceType.Origin)
            val origin = searchInformation.origin
            val departure = searchInformation.departure

            // Candidate time slots are generated from now with a 15-minute interval and a range of
            // 30, then filtered against now.
            val minutesInterval = 15
            val range = 30
            val generator = TimeRangeGenerator(OffsetDateTime.now(), minutesInterval, range).generateTimeRanges()
            // Both bounds are strict: a departure equal to a slot's start or end fails that slot,
            // and with no match timeRange stays null.
            val departureTimeRange = filterTimeRanges(generator, OffsetDateTime.now()).firstOrNull { range ->
                range != null && range.minTime?.isBefore(departure) == true && range.maxTime?.isAfter(departure) == true
            }

            emitState(
                ItinerarySearchState.SearchStateLoaded(
                    origin = origin,
                    destination = null,
                    dateTime = departure,
                    timeRange = departureTimeRange,
                    originMarkers = originMarkers,
                )
            )

            // The map's default center is set to the destination's coordinate even though the
            // loaded state keeps destination null.
            updateState2 { it.copy(defaultCenter = searchInformation.destination.coordinate) }
        }
    }

    internal suspend fun showItinerary(
        itinerary: Itinerary,
        origin: Place,
        destination: Place,
        dateTime: OffsetDateTime,
        passengers: Int,
        passengerType: TypeOfPassenger,
    ) {
        // The service returns a pair with markers first and polylines second, and these replace
        // what the map draws before the search state changes.
        val mapElements = itineraryService.getItineraryMapElements(itinerary, EmptyNavMap)
        val markers = mapElements.first
        val polylines = mapElements.second
        updateState2 { it.copy(markers = markers, polylines = polylines) }
        // The origin and destination markers are read from currentState while the arguments are
        // built, so they come from the state being replaced.
        emitState(
            ItinerarySearchState.ItinerarySelected(
                false,
                itinerary,
                origin,
                destination,
                dateTime,
                passengers,
                passengerType,
                currentState.originMarkers,
                currentState.destinationMarkers,
            )
        )

        // Only the first OtherLeg is checked, and with no such leg or no limit no deadline is
        // sent; for example, dateTime 10:00 with 900 seconds gives 10:15.
        val leg = CollectionUtils2.firstOrNullOf(itinerary.legs.filterIsInstance<ItineraryLeg.OtherLeg>())
        leg?.companyZone?.maxReserveSecondsAfterTripStart?.let { seconds ->
            emitCommand(BookingEffect.ReserveDeadline(dateTime.plusSeconds(seconds.toInt().toLong())))
        }

        // The follow-up job runs on the view model scope, so this function returns without waiting
        // for it.
        viewModelScope.launch { ItineraryUpdateJob(this@ItineraryViewModel, itinerary) }
    }

    /**
     * Navigation happens only when the loaded search state is showing and the call came from
     * search; the center command is sent in every case.
     */
    public fun centerOnPlace(place: Place, fromSearch: Boolean, target: NavigationTarget) {
        if (currentState is ItinerarySearchState.SearchStateLoaded && fromSearch) {
            navigateTo(target)
        }
        emitCommand(BookingEffect.CenterOnPlace(place.coordinate))
    }
}
