/*
 * Binds one item to a long-click handler as a callback that takes no argument.
 */
package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI

private fun ItemLongClickAction(
    onLongClick: (FavouritableRouteUI) -> Unit,
    item: FavouritableRouteUI,
) = { onLongClick(item) }
