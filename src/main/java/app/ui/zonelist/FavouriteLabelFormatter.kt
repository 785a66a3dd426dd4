/*
 * Formats a route item as its patternId, a hyphen, then route; a null patternId prints as null.
 */
package app.ui.zonelist

import app.favourites.model.FavouritableRouteUI

private val FavouriteLabelFormatter: (FavouritableRouteUI) -> String = { item ->
    "${item.patternId}-${item.route}"
}
