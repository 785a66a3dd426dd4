/*
 * Loads one itinerary by id and builds the screen state from it, then starts background work that
 * fills in more of that state. The first state is written before any background work starts. The
 * favourite vehicle, the transit leg stops and the offer check each run later on the view model's
 * IO scope and update state when they finish.
 */
package itinerary.ui

import app.meep.domain.common.state.Resource
import app.meep.domain.models.itinerary.ItineraryLeg
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import app.parking.usecase.FavouriteVehicleFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoadItineraryAction(
    private val viewModel: ItineraryViewModel,
    private val itineraryId: String
) {
    suspend operator fun invoke() {
        // A missing itinerary ends the call and leaves state unchanged.
        val itinerary = viewModel.tripPlanRepository.fetchTripPlanId(itineraryId) ?: return
        val userPresent = viewModel.userPresenceFlow.first()

        viewModel.updateState {
            // Payment methods show only when a user is present, the trip is payable or has
            // automatic parking, and it has a fare.
            ShowItineraryState(
                itinerary = itinerary,
                loading = false,
                showPaymentMethods = userPresent
                        && (itinerary.hasAutomaticParking || itinerary.canBePaid)
                        && itinerary.fare != null
            )
        }

        if (itinerary.hasAutomaticParking) {
            flow { FavouriteVehicleFlow(viewModel.favouriteVehicleHolder).emitTo(this) }
                .onEach { favorite ->
                    viewModel.updateState { it.copy(userVehicle = favorite) }
                }
                .launchIn(viewModel.ioCoroutineScope)
        }

        val transitLegs = itinerary.legs.filterIsInstance<ItineraryLeg.TransitLeg>()
        if (transitLegs.isNotEmpty()) {
                viewModel.ioCoroutineScope.launch {
                    val results = transitLegs.map {
                        async { viewModel.reservationRepository.getLegStops(it) }
                    }.awaitAll()
                    // Stops pair with legs by position, and a leg whose lookup returned no Success
                    // maps to an empty list rather than being dropped.
                    val withStops = transitLegs
                        .zip(results.map { (it as? Resource.Success)?.data ?: emptyList() })
                        .toMap()
                    viewModel.refreshState(itinerary, withStops)
                    viewModel.updateState { it.copy(transitLegsWithStops = withStops) }
                }
        } else {
            viewModel.refreshState(itinerary, emptyMap())
        }
        viewModel.ioCoroutineScope.launch {
            RenrinexOfferChecker(itinerary, viewModel).check()
        }
    }
}
