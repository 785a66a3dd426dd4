/*
 * Shows the user's favourite routes as a loading-aware list with an add-routes button underneath.
 * FavouritesSection sorts the routes by short name and groups them by transport mode, and keeps
 * that result until the route list changes. It passes the groups to RoutesGroupedByTransportMode,
 * which lays every group's routes out one after another in a single lazy column with no headers.
 * Each route is drawn by RouteItem as a route card whose icon reflects its favourite flag.
 */
package app.ui.zonelist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.favourites.model.FavouritableRouteUI
import app.meep.R
import app.meep.domain.models.companyZone.TransportMode
import app.placeholder.placeholder
import app.theme.AppTheme
import app.ui.animation.LoadingList
import app.ui.buttons.button
import ui.routecard.showRouteCard

@Composable
fun RoutesGroupedByTransportMode(
    modifier: Modifier = Modifier,
    routesGroupedByTransportMode: Map<TransportMode, List<FavouritableRouteUI>>,
    onRouteClick: (FavouritableRouteUI) -> Unit,
    onToggleFavourite: ((FavouritableRouteUI) -> Unit)?,
) {
    // The same spacing is used for the start, end and bottom padding and for the gaps between
    // cards; there is no top padding.
    val spacing = AppTheme.spacing.large
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(start = spacing, end = spacing, bottom = spacing),
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        // The transport-mode key is ignored, so grouping only sets the order. Each mode's routes
        // come out together, in the map's iteration order, which for maps built with groupBy
        // follows the first appearance of each mode.
        routesGroupedByTransportMode.forEach { (_, routes) ->
            items(routes) { route ->
                RouteItem(
                    favourite = route,
                    onTap = { onRouteClick(route) },
                    onToggleFavourite = { onToggleFavourite?.invoke(route) },
                )
            }
        }
    }
}

@Composable
fun FavouritesSection(
    loading: Boolean,
    userFavouriteRoutes: List<FavouritableRouteUI>,
    onRouteClick: (FavouritableRouteUI) -> Unit,
    onToggleFavourite: (FavouritableRouteUI) -> Unit,
    onAddRoutesClick: () -> Unit,
) {
    // Recomputed only when userFavouriteRoutes changes. sortedBy compares strings, so short names
    // "3" (bus), "10" (bus) and "2" (metro) sort as "10", "2", "3" and group to bus [10, 3], metro
    // [2].
    val routesGroupedByTransportMode = remember(userFavouriteRoutes) {
        userFavouriteRoutes
            .sortedBy { it.route.shortName }
            .groupBy { it.route.transportMode }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        LoadingList(
            modifier = Modifier.weight(1f),
            contentModifier = Modifier.padding(horizontal = AppTheme.spacing.large),
            isLoading = loading,
            scrollable = true,
            placeholderCount = 10,
            placeholderHeight = 70f,
            placeholderShape = RoundedCornerShape(16),
        ) {
            // An empty favourites list draws nothing here and shows no empty-state message; the
            // add button below is still shown.
            if (userFavouriteRoutes.isNotEmpty()) {
                RoutesGroupedByTransportMode(
                    routesGroupedByTransportMode = routesGroupedByTransportMode,
                    onRouteClick = onRouteClick,
                    onToggleFavourite = onToggleFavourite,
                )
            }
        }

        button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.large)
                .placeholder(loading),
            text = stringResource(R.string.favourite_routes_add_routes_button),
            onClick = { if (!loading) onAddRoutesClick() },
        )
    }
}

@Composable
private fun RouteItem(
    favourite: FavouritableRouteUI,
    onTap: () -> Unit,
    onToggleFavourite: () -> Unit,
) {
    // Filled icon for routes already marked as favourite, outlined otherwise
    val icon = if (favourite.isFavourite) {
        AppTheme.icons.favouriteFilled
    } else {
        AppTheme.icons.favouriteOutlined
    }
    showRouteCard(
        route = favourite.route,
        icon = icon,
        onClick = onTap,
        onIconClick = onToggleFavourite,
    )
}
