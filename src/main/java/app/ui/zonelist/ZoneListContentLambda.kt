/*
 * Composable function object that draws RoutesGroupedByTransportMode with its stored modifier,
 * groups and click handlers, so the whole call can be handed around as a content block. Every
 * invocation renders from the same stored inputs.
 */
package app.ui.zonelist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.favourites.model.FavouritableRouteUI
import app.meep.domain.models.companyZone.TransportMode

class ZoneListContentLambda(
    val modifier: Modifier,
    val groups: Map<TransportMode, List<FavouritableRouteUI>>,
    val onItemClick: (FavouritableRouteUI) -> Unit,
    val onLongClick: (FavouritableRouteUI) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoutesGroupedByTransportMode(
            modifier,
            groups,
            onItemClick,
            onLongClick
        )
    }
}
