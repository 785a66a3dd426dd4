/*
 * Keeps the route-detail screen state on top of BaseStore, seeded from optional arguments, and
 * keeps the favourite view model in step with what is shown. Actions read currentState and
 * itineraryService from here and emit MapEvents through it. commandStack is the same instance
 * handed to backStack. applyState makes a prepared state current: it updates the favourite
 * selection first, then emits the screen state, then replaces the map state.
 */
package app.routedetail

import androidx.lifecycle.viewModelScope
import app.meep.domain.models.transit.RouteDetailArgs
import app.meep.domain.models.transit.RoutePattern
import app.settings.AppConfiguration
import obnonix.FavouriteViewModel
import kotlinx.coroutines.launch
import place.location.PlaceSourceWrapper
import map.ItineraryService
import map.MapState
import navigation.BackStack
import app.location.permission.LocationPermissionState
import mapstore.BaseStore
import java.util.Stack

/**
 * With null args the state starts from RouteDetailArgs.EMPTY and no selected stop; otherwise the
 * selected stop id comes from the args' stop time info.
 */
class RouteDetailViewModel(
    routeDetailArgs: RouteDetailArgs?,
    val appConfiguration: AppConfiguration,
    val locationPermissionState: LocationPermissionState,
    val itineraryService: ItineraryService,
    val favouriteViewModel: FavouriteViewModel,
    val placeSourceWrapper: PlaceSourceWrapper,
) : BaseStore<TransitRouteState, MapEvent>(
        appConfiguration.getDefaultCoordinate(),
        appConfiguration.getDefaultZoom(),
        TransitRouteState(
            routeDetailArgs ?: RouteDetailArgs.EMPTY,
            transitRoute = null,
            selectedStopIdInRoute = routeDetailArgs?.selectedStopTimeInfo?.stopId,
            selectedStopInRouteWithIndex = null,
            selectedStopTimes = null,
        ),
    ) {
    val sharedFlow = favouriteViewModel.uiState

    val commandStack = Stack<MapEvent>()

    val backStack = BackStack(commandStack)

    init {
        viewModelScope.launch {
            // The callback emits NavigateToSignIn; FavouriteViewModel decides when it is called.
            favouriteViewModel.startObservingFavourite {
                emitCommand(MapEvent.NavigateToSignIn)
            }
        }
    }

    fun applyState(
        newState: TransitRouteState,
        newMapState: MapState,
    ) {
        // With selectedStopTimes set, that value goes to selectStop; when it is null and a route
        // is set, favourites get a strategy keyed by the pattern id and route.
        newState.selectedStopTimes
            ?.let { stop ->
                favouriteViewModel.selectStop(stop)
            } ?: newState.transitRoute?.let { (route, linePattern) ->
            val routePattern =
                RoutePattern(linePattern.patternId, route)
            val strategy = favouriteViewModel.RouteFavouriteStrategy(routePattern)
            favouriteViewModel.strategy.value = strategy
        }

        // The screen state is emitted before the map state is replaced.
        emitState(newState)

        uiState.value = newMapState
    }
}
