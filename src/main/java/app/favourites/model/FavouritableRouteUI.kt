/*
 * Pairs a transit route and optional pattern id with whether the user has marked it as a
 * favourite.
 */
package app.favourites.model

import app.meep.domain.models.transit.Route

data class FavouritableRouteUI(
    val route: Route,
    val patternId: String?,
    val isFavourite: Boolean
)
