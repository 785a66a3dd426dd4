package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI

// Content type for the item at the given index.
private fun NullItemAt(
    nullSelector: (Any?) -> Any?,
    items: ArrayList<FavouritableRouteUI>,
): (Int) -> Any? = { index ->
    nullSelector(items[index])
}
