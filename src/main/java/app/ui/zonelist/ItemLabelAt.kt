/*
 * Turns a per-item labeler into a per-index one; the index must lie within items.
 */
package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI

private fun ItemLabelAt(
    labeler: (FavouritableRouteUI) -> String,
    items: ArrayList<FavouritableRouteUI>,
): (Int) -> String = { index ->
    labeler(items[index])
}
