/*
 * Plans a taxi-on-demand trip through the local store. It then keeps one itinerary for each
 * operator group and publishes the result as the new search state. Empty results and failures
 * become error commands instead.
 */
package app.booking.ui

import app.meep.domain.models.DateOptions
import app.meep.domain.models.PassengerOptions
import app.meep.domain.models.Place
import app.meep.domain.models.TripPlanOptions
import app.meep.domain.models.TypeOfPassenger
import app.meep.domain.models.companyZone.TransportMode
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.tripplanOptions.toDestination
import app.logging.AppLogger
import app.booking.ui.MapEvent
import app.booking.ui.SearchRoute
import kotlinx.coroutines.CoroutineScope
import java.time.OffsetDateTime
import java.util.concurrent.CancellationException

/**
 * Plans a taxi-trips journey for the given origin/destination/departure and
 * publishes a [SearchRoute.SelectOperatorRoute] grouped by company zone.
 */
internal class SearchTaxiTripsAction(
    private val viewModel: ReserveViewModel,
    private val origin: Place,
    private val destination: Place,
    private val departureDateTime: OffsetDateTime?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception other than cancellation is turned into a logged ErrorSearch command.
        try {
            val localStore = viewModel.localStoreHolder.localStore
            // Searches only the taxi on-demand mode for one passenger of type Person. It departs
            // at departureDateTime, which may be null.
            val searchOptions = TripPlanOptions(
                dateOptions = DateOptions.Departure(departureDateTime),
                origin = origin,
                destination = destination.toDestination(),
                transportModes = listOf(TransportMode.TaxiOnDemand.transportMode),
                busNetworkOnly = null,
                passengerOptions = listOf(
                    PassengerOptions(1, TypeOfPassenger.Person),
                ),
            )
            val checkResults = localStore.planTrip(searchOptions)
            // With no itineraries, only ErrorSearchEmpty is emitted and the state is left
            // unchanged.
            if (checkResults.itineraries.isEmpty()) {
                viewModel.emitCommand(MapEvent.ErrorSearchEmpty)
                return
            }
            val itineraries = checkResults.itineraries
            // Itineraries are grouped by elvaNixId. Groups keep the order in which their first
            // itinerary appears.
            val elvaNixMap = itineraries.groupBy { it.elvaNixId }
            val bestRoutes = elvaNixMap.values.map { itineraryList ->
                val itineraryGroup = itineraryList.find {
                    !it.legs.any { leg -> leg is ItineraryLeg.WalkingLeg }
                }
                itineraryGroup ?: itineraryList.first()
            }
            // addressOrigin is always null here.
            viewModel.emitState(
                SearchRoute.SelectOperatorRoute(
                    origin = origin,
                    destination = destination,
                    journeys = bestRoutes,
                    addressOrigin = null,
                ),
            )
        } catch (e: Exception) {
            // Cancellation is swallowed silently and is neither logged nor reported.
            if (e !is CancellationException) {
                AppLogger.logException(e)
                viewModel.emitCommand(MapEvent.ErrorSearch(e))
            }
        }
    }
}
