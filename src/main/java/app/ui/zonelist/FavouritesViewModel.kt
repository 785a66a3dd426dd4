/*
 * Holds the route-list state for a screen where routes can be marked as favourites. Toggle
 * requests go through a shared flow whose collector starts in init on the IO scope, and each item
 * is saved in its own coroutine by one of two savers. A refresh cancels the previous refresh job
 * and fetches the routes once. It then publishes a new Success list each time the observed
 * favourites emit, setting each route's flag by whether its id is among the favourites. A failed
 * fetch publishes Error, and Loading leaves the state as it is.
 */
package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI
import app.meep.domain.models.favourites.UserFavouriteType
import favourites.domain.FavouriteNameSaver
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import itinerary.StopListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import app.meep.domain.common.state.Resource
import zones2.LoadAllZones

internal class FavouritesViewModel(
    private val favouriteRepository: FavouriteNameSaver,
    private val routeRepository: LoadAllZones,
    private val stopRepository: FavouriteStopState,
    private val tracker: StopListUseCase,
    private val userFavouriteRepository: FavouriteSaver,
) : BaseViewModel<RoutesState, Unit>(RoutesState.Loading) {
    /**
     * With default settings there is no replay and no buffer, so an emit with no active collector
     * is dropped; otherwise it suspends until the collector takes the item.
     */
    private val events = MutableSharedFlow<FavouritableRouteUI>()

    /**
     * Kept so that the next refresh can cancel this one; without that, two collectors would both
     * write the state.
     */
    private var refreshJob: Job? = null

    init {
        events
            .onEach { item ->
                ioCoroutineScope.launch {
                    saveFavouriteRoute(item)
                }
            }
            .catch { }
            .launchIn(ioCoroutineScope)
    }

    private suspend fun saveFavouriteRoute(item: FavouritableRouteUI) {
        // When isFavourite is true, the route id is saved as a Route favourite. Otherwise saveName
        // gets the patternId, or the route id if patternId is null; for example, a null patternId
        // with route id R1 saves R1.
        if (item.isFavourite) {
            userFavouriteRepository.saveFavourite(item.route.id.value, UserFavouriteType.Route)
        } else {
            favouriteRepository.saveName(item.patternId ?: item.route.id.value)
        }
    }

    suspend fun toggleFavourite(item: FavouritableRouteUI) {
        events.emit(item)
    }

    /**
     * Loads the zone's routes and marks those among the user's favourites, again on each change of
     * the favourites.
     */
    fun refreshFavouritableRoutes() {
        // Cancels the earlier favourites collection before a new one starts.
        refreshJob?.cancel()
        refreshJob = ioCoroutineScope.launch {
            // The use case is called with an empty list, and its result is read only once per
            // refresh.
            when (val routes = tracker.getStopsForTrips(emptyList())) {
                is Resource.Success -> stopRepository.favouriteStop.observeFavourites().collect { favourites ->
                    val ids = (favourites as? Resource.Success)?.data?.routes.orEmpty().map { it.route.id }
                    // Routes A and B with favourites [B] give A unmarked and B marked. patternId
                    // is null here, so a later save of an unmarked item falls back to the route
                    // id.
                    updateState { RoutesState.Success(routes.data.map { FavouritableRouteUI(it, null, it.id in ids) }) }
                }
                is Resource.Failure -> updateState { RoutesState.Error(routes.error) }
                Resource.Loading -> Unit
            }
        }
    }
}
