/*
 * Lets the user search all routes and mark them as favourites. FavouriteRoutesScreen gets
 * FavouritesViewModel from Koin, collects its state and wires the callbacks. A route tap navigates
 * with the route's id. A favourite toggle is tracked, then toggleFavourite is launched on the view
 * model's ioCoroutineScope. The search key action only records a Search event. FavouriteRoutesList
 * asks for a refresh once when it enters composition and holds the query text locally. It filters
 * the routes from a Success state on every change to the query, then shows either the grouped list
 * or a no-results block.
 */
package app.ui.zonelist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.favourites.model.FavouritableRouteUI
import app.meep.R
import app.meep.domain.models.transit.RouteDetailArgs
import app.theme.AppTheme
import app.tracking.events.FavouritesAddRoutesFavourite
import app.meep.format.rememberTracker
import app.tracking.events.Search
import app.ui.animation.LoadingList
import app.dialog4.ContentBlock
import scaffold.ScreenScaffold
import app.confirmcode.SearchTextField
import androidx.compose.foundation.text.KeyboardActions
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * Shows all routes with favourite toggles, filtered by a search query.
 */
@Composable
internal fun FavouriteRoutesScreen(
    onUp: () -> Unit,
    onRouteDetail: (RouteDetailArgs) -> Unit,
) {
    val viewModel = koinViewModel<FavouritesViewModel>()
    val tracker = rememberTracker()
    // The screen recomposes on each new value emitted by the view model's state.
    val state by viewModel.state.collectAsState()

    // The scaffold padding is applied before imePadding, so the list shrinks above the keyboard as
    // well as inside the bars.
    ScreenScaffold(title = stringResource(R.string.favourite_routes_title_add_to_favourites), onBack = onUp) { padding ->
        FavouriteRoutesList(
            modifier = Modifier
                .padding(padding)
                .imePadding()
                .fillMaxSize()
                .padding(top = AppTheme.spacing.medium),
            state = state,
            onRouteClick = { favouritableRoute ->
                onRouteDetail(RouteDetailArgs(favouritableRoute.route.id))
            },
            onToggleFavourite = {
                tracker.trackEvent(FavouritesAddRoutesFavourite.instance)
                viewModel.ioCoroutineScope.launch {
                    viewModel.toggleFavourite(it)
                }
            },
            onRefresh = viewModel::refreshFavouritableRoutes,
            onSearch = { tracker.trackEvent(Search) },
        )
    }
}

@Composable
fun FavouriteRoutesList(
    modifier: Modifier,
    state: RoutesState,
    onRouteClick: (FavouritableRouteUI) -> Unit,
    onToggleFavourite: (FavouritableRouteUI) -> Unit,
    onRefresh: () -> Unit,
    onSearch: () -> Unit,
) {
    // Plain remember, so the query is lost whenever this composable leaves and re-enters
    // composition.
    val query = remember { mutableStateOf("") }

    // Keyed on Unit, so it runs once per entry into composition, not on every state change.
    LaunchedEffect(Unit) {
        onRefresh()
    }

    Column(modifier = modifier) {
        SearchTextField(
            value = query.value,
            onValueChange = { query.value = it },
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
        )

        LoadingList(
            modifier = Modifier.weight(1f),
            isLoading = state is RoutesState.Loading,
        ) {
            // Only a Success state yields routes. Any other state shows the loading indicator or
            // nothing at all.
            val routes = (state as? RoutesState.Success)?.routes
            if (routes != null) {
                // Keep only routes whose short or long name contains the query, grouped by transport mode
                val routesGroupedByTransportMode = remember(routes, query.value) {
                    val searchQuery = query.value
                    routes
                        .filter {
                            it.route.shortName.contains(searchQuery, ignoreCase = true) ||
                                it.route.longName.contains(searchQuery, ignoreCase = true)
                        }
                        .groupBy { it.route.transportMode }
                }

                // An empty Success list and a query that matches nothing both lead to the
                // no-results block.
                if (routesGroupedByTransportMode.isNotEmpty()) {
                    RoutesGroupedByTransportMode(
                        routesGroupedByTransportMode = routesGroupedByTransportMode,
                        onRouteClick = onRouteClick,
                        onToggleFavourite = onToggleFavourite,
                    )
                } else {
                    ContentBlock(
                        modifier = Modifier.fillMaxSize(),
                        illustration = AppTheme.illustrations.noResults,
                        title = stringResource(R.string.favourites_no_routes_found_title),
                        message = stringResource(R.string.favourites_no_routes_found_description),
                    )
                }
            }
        }
    }
}
