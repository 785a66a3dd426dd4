/*
 * Store behind the itinerary screen, starting with no itinerary and the map at the configured
 * default coordinate, zoom 16. Construction launches two independent jobs on the IO scope: one
 * runs the load action for the given id, the other collects sharing state. refreshState turns an
 * itinerary and its transit-leg stops into map overlays through the itinerary service. It then
 * replaces both overlay sets at once on the main thread.
 */
package itinerary.ui

import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryId
import app.meep.login.UserPresenceFlow
import app.meep.login.UserPresenceProvider
import app.parking.usecase.FavouriteVehicleHolder
import app.reserve.tickets.CreateReserveUseCase
import app.settings.AppConfiguration
import itinerary.LegStopsUseCase
import map.ItineraryService
import mapstore.BaseStore
import payment.PaymentSource
import trip.api.TripPlanRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop

class ItineraryViewModel(
    itineraryId: ItineraryId,
    configHolder: AppConfiguration,
    userPresenceProvider: UserPresenceProvider,
    private val itineraryService: ItineraryService,
    val paymentRepository: CreateReserveUseCase,
    val reservationRepository: LegStopsUseCase,
    val favouriteVehicleHolder: FavouriteVehicleHolder,
    val tripPlanRepository: TripPlanRepository,
    val preferences: PaymentSource,
) : BaseStore<ShowItineraryState, ReserveEffect>(
    defaultCenter = configHolder.getDefaultCoordinate(),
    defaultZoom = 16f,
    initialState = ShowItineraryState(null, true),
    ) {
    val userPresenceFlow: UserPresenceFlow = userPresenceProvider.observeUserPresence()
    /**
     * Aliases that expose the presence flow and the UI state flow.
     */
    val userPresence get() = userPresenceFlow
    val mapState get() = uiStateFlow

    init {
        // Launching from init means loading starts as soon as the store is built, and neither job
        // waits for the other.
        ioCoroutineScope.launch { LoadItineraryAction(this@ItineraryViewModel, itineraryId.value)() }

        ioCoroutineScope.launch { SharingStateCollector(this@ItineraryViewModel).collectSharingState() }
    }

    suspend fun refreshState(
        itinerary: Itinerary,
        map: Map<ItineraryLeg.TransitLeg, List<Stop>>,
    ) {
        // The overlays come back as a pair: first the markers, second the leg lines.
        val estimates =
            itineraryService.createItineraryOverlays(itinerary, LinkedHashMap<ItineraryLeg, List<Stop>>(map))
        val distanceToLeg = estimates.first
        val timeEstimationsToLeg =
            estimates.second

        // Both sets are replaced together on the main thread, so the UI never sees new markers
        // alongside old lines.
        withContext(Dispatchers.Main) {
            ReplaceSetsAction(
                this@ItineraryViewModel,
                distanceToLeg,
                timeEstimationsToLeg
            )()
        }
    }

    companion object {
        const val STATE_VERSION = 0
    }
}
