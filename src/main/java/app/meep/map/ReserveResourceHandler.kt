/*
 * Applies a reserve lookup result to RealtimeScreenViewModel. A failure clears loading and emits
 * an error effect. A success stores the reserve, then loads stops for each transit leg on the IO
 * scope before fetching leg sets, and fetches pending agreements for a zone needing explicit
 * acceptance. handle() only launches the slow work, so its own state updates do not wait for those
 * coroutines.
 */
package app.meep.map

import app.meep.domain.common.state.Resource
import app.meep.domain.common.state.Error
import app.meep.domain.models.companyZone.CzFeature
import app.meep.domain.models.itinerary.ItineraryLeg
import app.meep.domain.models.reserve.ReserveWithActions
import app.meep.map.RealtimeScreenEffect.GetReserveErrorEffect
import kotlinx.coroutines.launch

internal class ReserveResourceHandler(
    private val viewModel: RealtimeScreenViewModel,
    private val resource: Resource<Error, ReserveWithActions>,
) {
    suspend fun handle() {
        when (resource) {
            is Resource.Loading -> Unit
            is Resource.Failure -> {
                viewModel.updateState(ResetStateReducer)
                viewModel.emitCommand(GetReserveErrorEffect(resource.error))
            }
            is Resource.Success -> {
                val reserveWithActions = resource.data

                viewModel.onReserveChanged(reserveWithActions.reserve)
                val itinerary = reserveWithActions.reserve.itinerary
                val transitLegs = itinerary?.legs?.filterIsInstance<ItineraryLeg.TransitLeg>()

                if (itinerary != null) {
                    if (!transitLegs.isNullOrEmpty()) {
                        viewModel.ioCoroutineScope.launch {
                            // Legs are handled one after another, and each leg's stops are merged
                            // into stopsByLeg as soon as they arrive. The time passed is
                            // latestDeparture(), or earliestArrival() plus one hour when that is
                            // null.
                            val loaded = transitLegs.map { leg ->
                                val stops =
                                    viewModel.stopByLegProvider.invoke(
                                        leg.originStopZoneId.id,
                                        leg.destinationStopZoneId.id,
                                        itinerary.latestDeparture()
                                            ?: itinerary.earliestArrival().plusHours(1),
                                    )

                                viewModel.updateState { state ->
                                    state.copy(stopsByLeg = state.stopsByLeg.plus(leg to stops))
                                }
                                leg to stops
                            }
                            viewModel.fetchLegSets(itinerary, loaded.toMap())
                            viewModel.updateState(ResetStateReducer)
                        }
                    } else {
                        viewModel.fetchLegSets(itinerary, emptyMap())
                    }
                }

                // Only the first zone in elvaNix with the explicit-acceptance feature is queried,
                // and in its own coroutine.
                reserveWithActions.reserve.elvaNix
                    .firstOrNull {
                        it.hasFeature(
                            CzFeature.EXPLICIT_ACCEPTANCE_LEGAL_AGREEMENTS,
                        )
                    }?.id
                    ?.let { czId -> viewModel.ioCoroutineScope.launch { viewModel.fetchPendingAgreements(czId) } }

                // isLoading is true only when there are transit legs to load; the coroutine
                // launched above sets it back to false after fetchLegSets.
                viewModel.updateState { state ->
                    state.copy(
                        isLoading = transitLegs.isNullOrEmpty().not(),
                        reserveWithActions = reserveWithActions,
                    )
                }
            }
        }
    }

    private object ResetStateReducer : (ReserveState) -> ReserveState {
        override fun invoke(current: ReserveState) =
            current.copy(isLoading = false)
    }
}
