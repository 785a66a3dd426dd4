package itinerary.ui

import app.meep.domain.models.itinerary.Itinerary
import app.config.ConfigHolder
import app.meep.login.UserPresenceFlow
import app.meep.login.UserPresenceProvider
import app.parking.usecase.FavouriteVehicleHolder
import app.reserve.tickets.CreateReserveUseCase
import zones.ZoneFetchContext
import itinerary.LegStopsUseCase
import icons.ApplicationScope
import map.ItineraryService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop

/**
 * Store for one itinerary screen, keyed by itineraryId. It starts from ShowItineraryState(null,
 * true), so UI code must treat a null itinerary as the loading case.
 */
class ItineraryViewModel(
    itineraryId: String,
    configHolder: AppConfiguration,
    userPresenceProvider: UserPresenceProvider,
    private val itineraryService: ItineraryService,
    private val createReserveUseCase: CreateReserveUseCase,
    private val legStopsUseCase: LegStopsUseCase,
    private val favouriteVehicleHolder: FavouriteVehicleHolder,
    private val zoneFetchContext: ZoneFetchContext,
    private val configHolder2: ConfigHolder,
    private val applicationScope: ApplicationScope,
) : BaseStore<ShowItineraryState, ActionState>(
    config = configHolder.config(),
    tag = 16f,
    initState = ShowItineraryState(null, true),
    ) {
    val userPresenceFlow: UserPresenceFlow = userPresenceProvider.observeUserPresence()

    init {
        // Loading and sharing-state collection are two separate launches on the IO scope, so
        // neither waits for the other and their completion order is not fixed.
        ioCoroutineScope.launch(block = LoadItineraryAction(this, itineraryId))

        ioCoroutineScope.launch(block = SharingStateCollector(this))
    }

    suspend fun refreshState(
        itinerary: Itinerary,
        map: Map<ItineraryLeg.TransitLeg, List<Stop>>,
    ) {
        // The estimates come back as a pair: first is the distance per leg and second is the time
        // estimation per leg.
        val estimates =
            itineraryService.estimateAll(itinerary, map)
        val distanceToLeg = estimates.first
        val timeEstimationsToLeg =
            estimates.second

        // Both sets are replaced together on the main thread, so the UI never sees new distances
        // alongside old times.
        withContext(Dispatchers.Main) {
            this@ItineraryViewModel.ReplaceSetsAction(
                distanceToLeg,
                timeEstimationsToLeg
            )
        }
    }

    companion object {
        const val STATE_VERSION = 0
    }
}
