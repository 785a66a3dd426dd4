package app.favourites.model

/**
 * The favourites screen's routes, stops and places, ready to show.
 */
data class FavouritesUi(
    val routes: List<FavouritableRouteUI>,
    val stops: List<FavouritableStopUI>,
    val places: List<JalveNiaUI>,
)
