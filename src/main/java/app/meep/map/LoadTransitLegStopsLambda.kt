/*
 * Loads the stops for every transit leg in parallel and pairs each leg with its stops. It then
 * hands the resulting map to the view model twice: once to fetch leg sets for the itinerary, and
 * once to store the map in state and clear the loading flag. Both calls run only after every
 * request has finished.
 */
package app.meep.map

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.itinerary.Itinerary
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.stop.Stop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class LoadTransitLegStopsLambda(
    private val viewModel: RealtimeScreenViewModel,
    private val legs: List<ItineraryLeg.TransitLeg>,
    private val itinerary: Itinerary,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // There is one async per leg, all in the caller's scope; awaitAll keeps the leg order, so
        // the zip below pairs each leg with its own result.
        val awaited = legs.map {
            scope.async {
                LoadLegStopsLambda(viewModel, it)()
            }
        }.awaitAll()

        // Legs whose stops could not be loaded map to an empty list
        val lazyMap: Map<ItineraryLeg.TransitLeg, List<Stop>> =
            legs
                .zip(awaited.map { (it as? Resource.Success)?.data ?: emptyList() })
                .toMap()
        viewModel.fetchLegSets(itinerary, lazyMap)
        viewModel.updateState(StopsStateUpdate(lazyMap))
    }

    private class LoadLegStopsLambda(
        private val viewModel: RealtimeScreenViewModel,
        private val leg: ItineraryLeg.TransitLeg,
    ) {

        suspend operator fun invoke(): Resource<Error, List<Stop>> {
            return viewModel.tripRepository.getLegStops(leg)
        }
    }

    private class StopsStateUpdate(
        private val stopsByLeg: Map<ItineraryLeg.TransitLeg, List<Stop>>,
    ) : (RealtimeState) -> RealtimeState {

        /**
         * Replaces stopsByLeg wholesale rather than merging it with earlier entries.
         */
        override fun invoke(state: RealtimeState): RealtimeState {
            return state.copy(
                isLoading = false,
                stopsByLeg = stopsByLeg,
            )
        }
    }
}
