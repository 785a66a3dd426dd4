/*
 * Composable box content that chooses between the grouped route list and an empty-state
 * placeholder. The choice depends only on items, while the drawn routes come from groups, so
 * callers must keep the two in step. The BoxScope receiver is accepted to fit the box content
 * signature.
 */
package app.ui.zonelist

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog4.ContentBlock
import app.favourites.model.FavouritableRouteUI
import favourites.OpenRouteDetailAction
import favourites.RouteSelectedHandler
import app.meep.R
import app.meep.domain.models.companyZone.TransportMode
import app.theme.LocalAppIllustrations
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class LoadingListContent(
    val items: List<FavouritableRouteUI>,
    val groups: Map<TransportMode, List<FavouritableRouteUI>>,
    val onItemClick: OpenRouteDetailAction,
    val onLongClick: RouteSelectedHandler
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(column: BoxScope) {
        // Only the emptiness of items is checked, so non-empty items with an empty groups map
        // shows neither routes nor the placeholder.
        if(items.isNotEmpty()){
            // A bare Modifier is passed, so this wrapper adds no sizing or padding to the grouped
            // list.
            RoutesGroupedByTransportMode(
                Modifier,
                groups,
                onItemClick,
                onLongClick
            )
        }else{
            // The empty state spans the full width and uses the theme's illustration4 with the
            // placeholder title and the no-routes message.
            ContentBlock(
                modifier = Modifier.fillMaxWidth(),
                illustration = LocalAppIllustrations.current.illustration4,
                title = stringResource(R.string.app_dialog_placeholder),
                message = stringResource(R.string.welcome_body_no_routes)
            )
        }
    }
}
