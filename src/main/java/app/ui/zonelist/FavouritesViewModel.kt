package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI
import app.meep.domain.models.favourites.UserFavouriteType
import favourites.domain.FavouriteNameSaver
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import itinerary.StopListUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import zones2.LoadAllZones

internal class FavouritesViewModel(
    private val favouriteRepository: FavouriteNameSaver,
    private val routeRepository: LoadAllZones,
    private val stopRepository: FavouriteStopState,
    private val tracker: StopListUseCase,
    private val userFavouriteRepository: FavouriteSaver,
) : BaseViewModel<RoutesState, Unit>(RoutesState.Loading) {
    /**
     * Nothing in this class emits to events, so the collector set up below only runs once
     * something calls emit on it.
     */
    private val events = MutableSharedFlow<FavouritableRouteUI>()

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

    /**
     * A favourite item is saved by route id; otherwise the pattern id is saved as a name, falling
     * back to the route id when it is null.
     */
    private suspend fun saveFavouriteRoute(item: FavouritableRouteUI) {
        if (item.favourite) {
            userFavouriteRepository.saveFavourite(item.route.id, UserFavouriteType.Route)
        } else {
            favouriteRepository.saveName(item.patternId ?: item.route.id)
        }
    }
}
