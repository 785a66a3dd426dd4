/*
 * Function object whose invoke calls FavouritesSection with its stored fields, so the call can be
 * passed around as a plain callback.
 */
package app.ui.zonelist

import favourites.OpenRouteDetailAction
import favourites.RouteSelectedHandler
import app.signin.TrackedCallback
import app.favourites.model.FavouritableRouteUI

class ZoneListScreenLambda(
    val enabled: Boolean,
    val items: List<FavouritableRouteUI>,
    val onItemClick: OpenRouteDetailAction,
    val onLongClick: RouteSelectedHandler,
    val onClick: TrackedCallback
) : () -> Unit {
    override fun invoke() {
        // onClick is wired to onErrorClick, while route taps and long presses go through
        // onItemClick and onLongClick.
        FavouritesSection(
            enabled = enabled,
            items = items,
            onItemClick = onItemClick,
            onLongClick = onLongClick,
            onErrorClick = onClick
        )
    }
}
