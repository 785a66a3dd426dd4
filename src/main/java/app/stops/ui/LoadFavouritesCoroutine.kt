/*
 * Runs one stop search: it sets Loading, fetches routes for the query once, then follows the
 * favourites stream. On each favourites update it re-emits the same routes with fresh favourite
 * flags, or emits a Failure. The flow keeps running until its collector's job is cancelled.
 */
package app.stops.ui

import app.favourites.model.FavouritableStopMapper.toFavouritableStop
import app.meep.domain.common.state.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

suspend fun loadFavouritesCoroutine(collector: FlowCollector<Any?>, zone: Any?, viewModel: FavouriteStopsViewModel, query: String) {
    // The view model passes false here, so its searches skip the pause.
    val zoom = zone as Boolean
    viewModel.emitState(StopsUiState.Loading)
    if (zoom) {
        // Short pause before reloading when requested.
        delay(500L)
    }

    val routeDataRepository = viewModel.stopRoutesRepository.api
    val routeResult = routeDataRepository.removePaymentMethod(query)

    // mapLatest cancels an unfinished mapping when newer favourites arrive.
    val combinedFlow = viewModel.favouritesRepository.favouriteStop.observeFavourites().mapLatest {
        when (it) {
            is Resource.Success -> {
                val favourites = it.data
                if (routeResult is Resource.Success) {
                    // Example: with routes at stops A and B and favourites holding B, A maps as
                    // not favourite and B as favourite.
                    routeResult.data.map { routes ->
                        val favourite = favourites.stops.any {
                            it.stop.id == routes.stop.id
                        }

                        routes.toFavouritableStop(favourite)
                    }.let {
                        viewModel.emitState(StopsUiState.Success(stops = it))
                    }
                } else if (routeResult is Resource.Failure) {
                    viewModel.emitState(StopsUiState.Failure(routeResult.error))
                }
            }

            is Resource.Failure -> {
                viewModel.emitState(StopsUiState.Failure(it.error))
            }

            else -> {
            }
        }
    }

    collector.emitAll(combinedFlow)
}
