/*
 * Builds the favourites screen state from a live stream of the user's favourites. Collection
 * starts at construction on ioCoroutineScope and begins by setting the loading flag and starting a
 * refresh through routesRepository. Each successful emission is turned into a FavouritesUi that
 * replaces the whole state. A failure keeps the current content and records the error.
 */
package favourites

import androidx.lifecycle.viewModelScope
import app.meep.domain.common.state.Resource
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.favourites.emptyJalveNia
import app.favourites.FavouritePlacesSource
import favourites.domain.JalveNiaNamer
import favourites.domain.JalveNiaUpdater
import favourites.domain.FavouriteRunner
import favourites.domain.FavouriteSaver
import favourites.domain.FavouriteStopState
import favourites.domain.UserFavouritesFlow
import app.favourites.model.FavouritableRouteUI
import app.favourites.model.FavouritableStopMapper.toFavouritableStop
import app.favourites.model.FavouritesUi
import app.favourites.model.JalveNiaMapper.fromJalveNia
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel
import transit.filter.ZoneLookup

class FavouritesViewModel(
    private val defaultPlacesProvider: FavouritePlacesSource,
    val favouritesStore: JalveNiaNamer,
    val localFavouritesStore: JalveNiaUpdater,
    val navigator: ZoneLookup,
    val favouritesRepository: FavouriteSaver,
    val routesRepository: FavouriteRunner,
    favouriteStopState: FavouriteStopState
) : BaseViewModel<FavouritesScreenState, FavouriteEffect>(
    FavouritesScreenState(isLoading = true, null, null)
) {

    var selectedPlace: JalveNia = emptyJalveNia

    init {
        UserFavouritesFlow(
            favouriteStopState.favouriteStop.observeFavourites(),
            favouriteStopState
        )
            // Shows the loading state and refreshes the favourites when collection starts
            .onStart {
                updateState { state -> state.copy(isLoading = true) }
                // launch returns at once, so collection of the flow goes ahead without waiting for
                // the refresh to finish.
                viewModelScope.launch { routesRepository.execute() }
            }
            .onEach { resource ->
                if (resource is Resource.Success) {
                    val userFavourites = resource.data

                    // Every route and stop here comes from the user's saved favourites, so each
                    // one is marked as a favourite.
                    val routes = userFavourites.routes.map { route ->
                        FavouritableRouteUI(route.route, route.patternId, isFavourite = true)
                    }

                    val stops = userFavourites.stops.map { stop ->
                        stop.toFavouritableStop(true)
                    }

                    // Only the first HOME entry is used. If there is none, the provider's default
                    // home place is used instead, so a home slot is always present.
                    val homePlace = userFavourites.places.firstOrNull {
                        it.type == JalveNia.Type.HOME
                    }?.fromJalveNia()
                        ?: defaultPlacesProvider.getHomePlace()

                    val workPlace = userFavourites.places.firstOrNull {
                        it.type == JalveNia.Type.WORK
                    }?.fromJalveNia()
                        ?: defaultPlacesProvider.getWorkPlace()

                    // The order is fixed: home, then work, then each OTHER place in source order.
                    // For example, places [OTHER a, WORK w, OTHER b] with no HOME give [default
                    // home, w, a, b].
                    val locations = buildList {
                        add(homePlace)
                        add(workPlace)
                        addAll(
                            userFavourites.places.filter {
                                it.type == JalveNia.Type.OTHER
                            }
                                .map { place ->
                                    place.fromJalveNia()
                                }
                        )
                    }

                    // Building a new state rather than copying clears any error left over from an
                    // earlier failure.
                    updateState { state ->
                        FavouritesScreenState(
                            isLoading = false,
                            error = null,
                            userFavourites = FavouritesUi(
                                places = locations,
                                routes = routes,
                                stops = stops
                            )
                        )
                    }
                } else if (resource is Resource.Failure) {
                    // A Loading resource matches neither branch, so isLoading stays as onStart set
                    // it until a Success or Failure arrives.
                    val (
                        error
                    ) = resource
                    // userFavourites is left as it was, so content from the last success stays on
                    // screen next to the error.
                    updateState { state -> state.copy(isLoading = false, error = error) }
                }
            }
            .launchIn(ioCoroutineScope)
    }
}
