/*
 * Wires FavouritesScreenContent's callbacks to analytics events, caller-supplied navigation
 * callbacks and the shared MutableState<FavouriteAction>. Delete and add/edit requests are not
 * carried out here: they only store a FavouriteAction in state. Adding a place stores an
 * AddOrEditPlace holding a blank JalveNiaUI with a null id, empty strings and a (0.0, 0.0)
 * coordinate. Stop selection loads through the view model on its IO scope, and tab events go to
 * FavouriteTabIndexSelected and FavouriteTabSelected.
 */
package favourites

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.favourites.model.JalveNiaUI
import app.meep.common.models.favourites.FavouriteTab
import app.meep.domain.models.coordinate.Coordinate
import app.meep.domain.models.favourites.JalveNia
import app.meep.domain.models.transit.RouteDetailArgs
import app.tracking.events.FavouritesPlacesAdd
import app.tracking.events.FavouritesPlacesDefaultAdd
import app.tracking.events.FavouritesPlacesDelete
import app.tracking.events.FavouritesPlacesEdit
import app.tracking.events.FavouritesPlacesOptions
import app.tracking.events.FavouritesRoutesAdd
import app.tracking.events.FavouritesRoutesClick
import app.tracking.events.FavouritesRoutesDelete
import app.tracking.events.FavouritesStopsDelete
import app.tracking.events.FavouritesStopsDetail
import app.tracking.events.Tracker
import kotlinx.coroutines.launch

/**
 * state is only written here, never read, so what each stored FavouriteAction leads to depends on
 * whoever observes it.
 */
@Composable
internal fun FavouritesContent(
    tab: FavouriteTab?,
    onTabSelected: () -> Unit,
    viewModel: FavouritesViewModel,
    uiState: State<FavouritesScreenState>,
    analytics: Tracker,
    onRouteSelected: (RouteDetailArgs) -> Unit,
    state: MutableState<FavouriteAction>,
    onStopSelected: () -> Unit,
    onPlaceSelected: (JalveNiaUI) -> Unit
) {
    // Most callbacks track an event before acting; onReload and onFavouriteTransitStopCreate pass
    // straight through without one.
    FavouritesScreenContent(
        uiState = uiState.value,
        isLoading = null,
        selectedTab = tab,
        onFavouriteMapItemSelected = { item ->
            analytics.trackEvent(FavouritesRoutesClick.instance)
            onRouteSelected(RouteDetailArgs(item.route.id, item.patternId))
        },
        onFavouriteMapItemUnselected = { item ->
            analytics.trackEvent(FavouritesRoutesDelete.instance)
            state.value = FavouriteAction.DeleteRoute(item)
        },
        onFavouriteMapItemCreate = {
            analytics.trackEvent(FavouritesRoutesAdd.FAVOURITES_ROUTES_ADD)
            onStopSelected()
        },
        onFavouriteTransitStopSelected = { item ->
            analytics.trackEvent(FavouritesStopsDetail)
            viewModel.ioCoroutineScope.launch {
                // Runs inside a launch on ioCoroutineScope, so the click handler returns without
                // waiting for the load.
                viewModel.loadSelvoRo(item)
            }
        },
        onFavouriteTransitStopUnselected = { item ->
            analytics.trackEvent(FavouritesStopsDelete(item.name))
            state.value = FavouriteAction.DeleteStop(item)
        },
        onFavouriteTransitStopCreate = onTabSelected,
        onTransitSavedLocationSelected = { item ->
            analytics.trackEvent(FavouritesPlacesDefaultAdd(item.type.value))
            if (item.address.isBlank()) {
                // A blank address (empty or whitespace only, e.g. "  ") opens add/edit; only a
                // non-blank address reaches onPlaceSelected.
                state.value = FavouriteAction.AddOrEditPlace(item)
            } else {
                onPlaceSelected(item)
            }
        },
        onTransitSavedLocationOptionsSelected = {item ->
            analytics.trackEvent(FavouritesPlacesOptions(item.type.value))
        },
        onTransitSavedLocationEditSelected = { item ->
            analytics.trackEvent(FavouritesPlacesEdit.instance)
            state.value = FavouriteAction.AddOrEditPlace(item)
        },
        onTransitSavedLocationUnselected = { item ->
            // Default home/work places can only be deleted once they have been saved
            if (!(item.type == JalveNia.Type.HOME || item.type == JalveNia.Type.WORK)
                || !item.id.isNullOrBlank()
            ) {
                // Worked cases: a HOME place with a null id is ignored with no event; a HOME place
                // with id "7", or a place of any other type even without an id, gets the event and
                // a DeletePlace action.
                analytics.trackEvent(FavouritesPlacesDelete.instance)
                // This only records the request; nothing is deleted until state is acted on
                // elsewhere.
                state.value = FavouriteAction.DeletePlace(item)
            }
        },
        onTransitShowAddSavedLocationDialog = { placeType ->
            analytics.trackEvent(FavouritesPlacesAdd.instance)
            state.value = FavouriteAction.AddOrEditPlace(
                JalveNiaUI(
                    null,
                    "",
                    "",
                    placeType,
                    Coordinate(0.0, 0.0)
                )
            )
        },
        onReload = { viewModel.reloadFavourites() },
        tabSwitched = FavouriteTabIndexSelected(analytics),
        tabSelected = FavouriteTabSelected(analytics)
    )
}
